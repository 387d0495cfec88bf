/*
 * Singleton AuthActionSubjectId built from the fixed string signUpButton.
 */
package com.atlassian.mobilekit.module.authentication.event

object SignUpButton : AuthActionSubjectId("signUpButton")
