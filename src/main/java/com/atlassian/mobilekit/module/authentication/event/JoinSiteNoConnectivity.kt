/*
 * Singleton AuthActionSubjectId built from the fixed string joinSiteNoConnectivity.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSiteNoConnectivity : AuthActionSubjectId("joinSiteNoConnectivity")
