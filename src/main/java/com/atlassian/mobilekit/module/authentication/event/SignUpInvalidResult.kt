/*
 * Singleton AuthActionSubjectId built from the fixed string signUpInvalidResult.
 */
package com.atlassian.mobilekit.module.authentication.event

object SignUpInvalidResult : AuthActionSubjectId("signUpInvalidResult")
