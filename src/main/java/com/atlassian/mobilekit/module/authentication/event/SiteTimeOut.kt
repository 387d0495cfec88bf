/*
 * Singleton AuthActionSubjectId built from the fixed string siteTimeOut.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteTimeOut : AuthActionSubjectId("siteTimeOut")
