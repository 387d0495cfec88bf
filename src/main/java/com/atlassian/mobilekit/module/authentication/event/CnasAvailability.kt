/*
 * Singleton AuthActionSubjectId built from the fixed string cnasAvailability.
 */
package com.atlassian.mobilekit.module.authentication.event

object CnasAvailability : AuthActionSubjectId("cnasAvailability")
