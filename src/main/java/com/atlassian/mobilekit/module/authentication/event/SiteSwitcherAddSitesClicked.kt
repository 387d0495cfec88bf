/*
 * Singleton AuthActionSubjectId built from the fixed string siteSwitcherAddSitesClicked.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteSwitcherAddSitesClicked : AuthActionSubjectId("siteSwitcherAddSitesClicked")
