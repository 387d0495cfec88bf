/*
 * Singleton AuthActionSubjectId built from the fixed string joinSiteIO.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSiteIO : AuthActionSubjectId("joinSiteIO")
