/*
 * Singleton AuthActionSubjectId built from the fixed string loginAccountAddedNew.
 */
package com.atlassian.mobilekit.module.authentication.event

object LoginAccountAddedNew : AuthActionSubjectId("loginAccountAddedNew")
