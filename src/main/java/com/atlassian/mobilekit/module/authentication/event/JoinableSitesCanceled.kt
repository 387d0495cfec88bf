/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesCanceled.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesCanceled : AuthActionSubjectId("joinableSitesCanceled")
