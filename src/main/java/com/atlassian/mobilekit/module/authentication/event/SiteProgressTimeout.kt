/*
 * Singleton AuthActionSubjectId built from the fixed string siteProgressTimeout.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteProgressTimeout : AuthActionSubjectId("siteProgressTimeout")
