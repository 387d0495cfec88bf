/*
 * Singleton AuthActionSubjectId built from the fixed string siteWrongCredentials.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteWrongCredentials : AuthActionSubjectId("siteWrongCredentials")
