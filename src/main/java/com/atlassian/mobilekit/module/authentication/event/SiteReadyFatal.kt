/*
 * Singleton AuthActionSubjectId built from the fixed string siteReadyFatal.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteReadyFatal : AuthActionSubjectId("siteReadyFatal")
