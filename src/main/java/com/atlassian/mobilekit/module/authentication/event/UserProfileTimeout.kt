/*
 * Singleton AuthActionSubjectId built from the fixed string userProfileTimeout.
 */
package com.atlassian.mobilekit.module.authentication.event

object UserProfileTimeout : AuthActionSubjectId("userProfileTimeout")
