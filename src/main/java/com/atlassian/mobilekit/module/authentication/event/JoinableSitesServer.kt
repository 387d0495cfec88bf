/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesServer.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesServer : AuthActionSubjectId("joinableSitesServer")
