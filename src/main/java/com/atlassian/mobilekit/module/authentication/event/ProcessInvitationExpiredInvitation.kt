/*
 * Singleton AuthActionSubjectId built from the fixed string processInvitationExpiredInvitation.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessInvitationExpiredInvitation : AuthActionSubjectId("processInvitationExpiredInvitation")
