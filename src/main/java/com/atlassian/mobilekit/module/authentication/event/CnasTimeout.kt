/*
 * Singleton AuthActionSubjectId built from the fixed string cnasTimeout.
 */
package com.atlassian.mobilekit.module.authentication.event

object CnasTimeout : AuthActionSubjectId("cnasTimeout")
