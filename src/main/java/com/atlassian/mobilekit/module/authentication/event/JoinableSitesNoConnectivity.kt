/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesNoConnectivity.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesNoConnectivity : AuthActionSubjectId("joinableSitesNoConnectivity")
