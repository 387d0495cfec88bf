/*
 * Singleton AuthActionSubjectId built from the fixed string joinSiteWrongCredentials.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSiteWrongCredentials : AuthActionSubjectId("joinSiteWrongCredentials")
