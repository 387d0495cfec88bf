/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesTimeout.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesTimeout : AuthActionSubjectId("joinableSitesTimeout")
