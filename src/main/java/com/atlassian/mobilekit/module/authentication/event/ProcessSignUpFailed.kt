/*
 * Singleton AuthActionSubjectId built from the fixed string processSignUpFailed.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessSignUpFailed : AuthActionSubjectId("processSignUpFailed")
