/*
 * Singleton AuthActionSubjectId built from the fixed string joinableSitesBadRequest.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinableSitesBadRequest : AuthActionSubjectId("joinableSitesBadRequest")
