/*
 * Singleton AuthActionSubjectId built from the fixed string joinSiteContinueToReverifyEmail.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSiteContinueToReverifyEmail : AuthActionSubjectId("joinSiteContinueToReverifyEmail")
