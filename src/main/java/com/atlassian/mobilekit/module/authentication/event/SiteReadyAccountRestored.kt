/*
 * Singleton AuthActionSubjectId built from the fixed string siteReadyAccountRestored.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteReadyAccountRestored : AuthActionSubjectId("siteReadyAccountRestored")
