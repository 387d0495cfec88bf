/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesComplete.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesComplete : AuthActionSubjectId("joinableSitesComplete")
