/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesUnknown.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesUnknown : AuthActionSubjectId("joinableSitesUnknown")
