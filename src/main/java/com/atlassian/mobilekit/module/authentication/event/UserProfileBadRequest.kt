/*
 * Singleton AuthActionSubjectId built from the fixed string userProfileBadRequest.
 */
package com.atlassian.mobilekit.module.authentication.event

object UserProfileBadRequest : AuthActionSubjectId("userProfileBadRequest")
