/*
 * Singleton AuthActionSubjectId built from the fixed string userProfileNoConnectivity.
 */
package com.atlassian.mobilekit.module.authentication.event

object UserProfileNoConnectivity : AuthActionSubjectId("userProfileNoConnectivity")
