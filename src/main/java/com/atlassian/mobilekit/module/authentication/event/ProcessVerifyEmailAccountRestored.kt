/*
 * Singleton AuthActionSubjectId built from the fixed string processVerifyEmailAccountRestored.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessVerifyEmailAccountRestored : AuthActionSubjectId("processVerifyEmailAccountRestored")
