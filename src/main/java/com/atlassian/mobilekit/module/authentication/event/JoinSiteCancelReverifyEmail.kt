/*
 * Singleton AuthActionSubjectId built from the fixed string joinSiteCancelReverifyEmail.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSiteCancelReverifyEmail : AuthActionSubjectId("joinSiteCancelReverifyEmail")
