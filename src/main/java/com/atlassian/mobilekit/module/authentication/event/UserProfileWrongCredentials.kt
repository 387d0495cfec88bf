/*
 * Singleton AuthActionSubjectId built from the fixed string userProfileWrongCredentials.
 */
package com.atlassian.mobilekit.module.authentication.event

object UserProfileWrongCredentials : AuthActionSubjectId("userProfileWrongCredentials")
