/*
 * Singleton AuthActionSubjectId built from the fixed string userProfileIO.
 */
package com.atlassian.mobilekit.module.authentication.event

object UserProfileIO : AuthActionSubjectId("userProfileIO")
