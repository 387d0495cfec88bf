/*
 * Singleton AuthActionSubjectId built from the fixed string loginAccountRemoved.
 */
package com.atlassian.mobilekit.module.authentication.event

object LoginAccountRemoved : AuthActionSubjectId("loginAccountRemoved")
