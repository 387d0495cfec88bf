/*
 * Stateless singleton case of GooglePlayServicesAvailabilityResult, matched by identity.
 */
package com.atlassian.android.confluence.core.push.provider

object Available : GooglePlayServicesAvailabilityResult()
