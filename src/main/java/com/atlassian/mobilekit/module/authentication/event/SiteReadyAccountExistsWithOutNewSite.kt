/*
 * Singleton AuthActionSubjectId built from the fixed string siteReadyAccountExistsWithOutNewSite.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteReadyAccountExistsWithOutNewSite : AuthActionSubjectId("siteReadyAccountExistsWithOutNewSite")
