/*
 * Singleton AuthActionSubjectId built from the fixed string siteUnknown.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteUnknown : AuthActionSubjectId("siteUnknown")
