/*
 * Singleton AuthActionSubjectId built from the fixed string joinSiteTimeout.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSiteTimeout : AuthActionSubjectId("joinSiteTimeout")
