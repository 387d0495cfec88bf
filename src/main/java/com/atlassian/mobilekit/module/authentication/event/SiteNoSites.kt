/*
 * Singleton AuthActionSubjectId built from the fixed string siteNoSites.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteNoSites : AuthActionSubjectId("siteNoSites")
