/*
 * Singleton AuthActionSubjectId built from the fixed string siteReadyErrorLoginRequired.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteReadyErrorLoginRequired : AuthActionSubjectId("siteReadyErrorLoginRequired")
