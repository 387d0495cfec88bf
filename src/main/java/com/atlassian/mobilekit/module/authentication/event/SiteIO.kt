/*
 * Singleton AuthActionSubjectId built from the fixed string siteIO.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteIO : AuthActionSubjectId("siteIO")
