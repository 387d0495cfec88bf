/*
 * Singleton AuthActionSubjectId built from the fixed string siteProgressUnknown.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteProgressUnknown : AuthActionSubjectId("siteProgressUnknown")
