/*
 * Singleton AuthActionSubjectId built from the fixed string processVerifyEmailInvalid.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessVerifyEmailInvalid : AuthActionSubjectId("processVerifyEmailInvalid")
