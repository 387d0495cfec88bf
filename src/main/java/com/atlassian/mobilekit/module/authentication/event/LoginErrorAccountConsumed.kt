/*
 * Singleton AuthActionSubjectId built from the fixed string loginErrorAccountConsumed.
 */
package com.atlassian.mobilekit.module.authentication.event

object LoginErrorAccountConsumed : AuthActionSubjectId("loginErrorAccountConsumed")
