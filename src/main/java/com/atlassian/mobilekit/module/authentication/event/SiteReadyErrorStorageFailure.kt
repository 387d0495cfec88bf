/*
 * Singleton AuthActionSubjectId built from the fixed string siteReadyErrorStorageFailure.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteReadyErrorStorageFailure : AuthActionSubjectId("siteReadyErrorStorageFailure")
