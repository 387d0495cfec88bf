/*
 * Singleton AuthActionSubjectId built from the fixed string joinSiteVerificationRequired.
 */
package com.atlassian.mobilekit.module.authentication.event

object JoinSiteVerificationRequired : AuthActionSubjectId("joinSiteVerificationRequired")
