/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesWrongCredentials.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesWrongCredentials : AuthActionSubjectId("joinableSitesWrongCredentials")
