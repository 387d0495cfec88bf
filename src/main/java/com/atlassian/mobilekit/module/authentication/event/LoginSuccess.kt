/*
 * Singleton AuthActionSubjectId built from the fixed string loginSuccess.
 */
package com.atlassian.mobilekit.module.authentication.event

object LoginSuccess : AuthActionSubjectId("loginSuccess")
