/*
 * Singleton AuthActionSubjectId built from the fixed string joinSiteUnknown.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSiteUnknown : AuthActionSubjectId("joinSiteUnknown")
