/*
 * Singleton AuthActionSubjectId built from the fixed string processVerifyEmailExpired.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessVerifyEmailExpired : AuthActionSubjectId("processVerifyEmailExpired")
