/*
 * Singleton AuthActionSubjectId built from the fixed string cnasNoConnectivity.
 */
package com.atlassian.mobilekit.module.authentication.event

object CnasNoConnectivity : AuthActionSubjectId("cnasNoConnectivity")
