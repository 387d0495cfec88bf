/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesFlowStarted.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesFlowStarted : AuthActionSubjectId("joinableSitesFlowStarted")
