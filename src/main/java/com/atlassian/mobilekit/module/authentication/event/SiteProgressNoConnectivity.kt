/*
 * Singleton AuthActionSubjectId built from the fixed string siteProgressNoConnectivity.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteProgressNoConnectivity : AuthActionSubjectId("siteProgressNoConnectivity")
