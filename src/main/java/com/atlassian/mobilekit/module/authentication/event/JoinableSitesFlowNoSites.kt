/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesFlowNoSites.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesFlowNoSites : AuthActionSubjectId("joinableSitesFlowNoSites")
