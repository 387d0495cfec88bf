/*
 * Singleton AuthActionSubjectId built from the fixed string loginErrorStorageFailed.
 */
package com.atlassian.mobilekit.module.authentication.event

object LoginErrorStorageFailed : AuthActionSubjectId("loginErrorStorageFailed")
