/*
 * Singleton AuthActionSubjectId built from the fixed string siteReadyErrorInvalidLink.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteReadyErrorInvalidLink : AuthActionSubjectId("siteReadyErrorInvalidLink")
