/*
 * Singleton AuthActionSubjectId built from the fixed string joinSite.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSite : AuthActionSubjectId("joinSite")
