/*
 * Singleton AuthActionSubjectId built from the fixed string siteProgressIO.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteProgressIO : AuthActionSubjectId("siteProgressIO")
