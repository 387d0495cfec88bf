/*
 * Singleton AuthActionSubjectId built from the fixed string processInvitationFailed.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessInvitationFailed : AuthActionSubjectId("processInvitationFailed")
