/*
 * Singleton AuthActionSubjectId built from the fixed string processSignupAccountRestored.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessSignupAccountRestored : AuthActionSubjectId("processSignupAccountRestored")
