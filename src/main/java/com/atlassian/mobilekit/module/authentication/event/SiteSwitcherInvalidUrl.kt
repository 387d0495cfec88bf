/*
 * Singleton AuthActionSubjectId built from the fixed string siteSwitcherInvalidUrl.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteSwitcherInvalidUrl : AuthActionSubjectId("siteSwitcherInvalidUrl")
