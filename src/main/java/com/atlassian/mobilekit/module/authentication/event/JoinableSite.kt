/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSite.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSite : AuthActionSubjectId("joinableSite")
