/*
 * Singleton AuthActionSubjectId built from the fixed string processInvitationAccountRestored.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessInvitationAccountRestored : AuthActionSubjectId("processInvitationAccountRestored")
