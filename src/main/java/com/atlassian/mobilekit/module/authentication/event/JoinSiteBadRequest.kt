/*
 * Singleton AuthActionSubjectId built from the fixed string joinSiteBadRequest.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSiteBadRequest : AuthActionSubjectId("joinSiteBadRequest")
