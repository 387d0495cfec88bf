/*
 * Singleton AuthActionSubjectId built from the fixed string siteNoConnectivity.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteNoConnectivity : AuthActionSubjectId("siteNoConnectivity")
