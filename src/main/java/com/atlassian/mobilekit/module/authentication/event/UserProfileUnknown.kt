/*
 * Singleton AuthActionSubjectId built from the fixed string userProfileUnknown.
 */
package com.atlassian.mobilekit.module.authentication.event

object UserProfileUnknown : AuthActionSubjectId("userProfileUnknown")
