/*
 * Singleton AuthActionSubjectId built from the fixed string createSiteWrongCredentials.
 */
package com.atlassian.mobilekit.module.authentication.event

object CreateSiteWrongCredentials : AuthActionSubjectId("createSiteWrongCredentials")
