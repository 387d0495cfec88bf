/*
 * Singleton AuthActionSubjectId built from the fixed string loginButton.
 */
package com.atlassian.mobilekit.module.authentication.event

object LoginButton : AuthActionSubjectId("loginButton")
