/*
 * Singleton AuthActionSubjectId built from the fixed string processVerifyEmailFailed.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessVerifyEmailFailed : AuthActionSubjectId("processVerifyEmailFailed")
