/*
 * Singleton AuthActionSubjectId built from the fixed string processVerifyEmailUnExpectedHost.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessVerifyEmailUnExpectedHost : AuthActionSubjectId("processVerifyEmailUnExpectedHost")
