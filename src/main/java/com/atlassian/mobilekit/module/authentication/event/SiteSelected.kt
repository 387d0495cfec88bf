/*
 * Singleton AuthActionSubjectId built from the fixed string siteSelected.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteSelected : AuthActionSubjectId("siteSelected")
