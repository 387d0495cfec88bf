/*
 * Singleton AuthActionSubjectId built from the fixed string processInvitationUnexpectedHostError.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessInvitationUnexpectedHostError : AuthActionSubjectId("processInvitationUnexpectedHostError")
