/*
 * Singleton AuthActionSubjectId built from the fixed string processSignupSuccessful.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessSignupSuccessful : AuthActionSubjectId("processSignupSuccessful")
