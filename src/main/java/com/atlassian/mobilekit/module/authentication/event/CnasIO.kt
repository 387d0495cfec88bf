/*
 * Singleton AuthActionSubjectId built from the fixed string cnasIO.
 */
package com.atlassian.mobilekit.module.authentication.event

object CnasIO : AuthActionSubjectId("cnasIO")
