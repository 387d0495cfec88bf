/*
 * Singleton AuthActionSubjectId built from the fixed string siteReadyAccountExistsWithNewSite.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteReadyAccountExistsWithNewSite : AuthActionSubjectId("siteReadyAccountExistsWithNewSite")
