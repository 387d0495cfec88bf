/*
 * Singleton AuthActionSubjectId built from the fixed string loginAccountRestored.
 */
package com.atlassian.mobilekit.module.authentication.event

object LoginAccountRestored : AuthActionSubjectId("loginAccountRestored")
