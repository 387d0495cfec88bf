/*
 * Singleton AuthActionSubjectId built from the fixed string errorAccountNotSignedin.
 */
package com.atlassian.mobilekit.module.authentication.event

object ErrorAccountNotSignedin : AuthActionSubjectId("errorAccountNotSignedin")
