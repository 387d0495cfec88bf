/*
 * Singleton AuthActionSubjectId built from the fixed string processVerifyEmailMismatch.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessVerifyEmailMismatch : AuthActionSubjectId("processVerifyEmailMismatch")
