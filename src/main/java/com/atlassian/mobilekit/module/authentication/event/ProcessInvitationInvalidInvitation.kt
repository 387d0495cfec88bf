/*
 * Singleton AuthActionSubjectId built from the fixed string processInvitationInvalidInvitation.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessInvitationInvalidInvitation : AuthActionSubjectId("processInvitationInvalidInvitation")
