/*
 * Singleton AuthActionSubjectId built from the fixed string processInvitationEmailMismatch.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessInvitationEmailMismatch : AuthActionSubjectId("processInvitationEmailMismatch")
