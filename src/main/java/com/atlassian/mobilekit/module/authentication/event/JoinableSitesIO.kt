/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesIO.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesIO : AuthActionSubjectId("joinableSitesIO")
