/*
 * Singleton AuthActionSubjectId built from the fixed string siteProgressWrongCredentials.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteProgressWrongCredentials : AuthActionSubjectId("siteProgressWrongCredentials")
