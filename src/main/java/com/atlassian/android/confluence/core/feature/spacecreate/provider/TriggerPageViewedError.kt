/*
 * Distinct Throwable type with no message or cause of its own.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

class TriggerPageViewedError : Throwable()
