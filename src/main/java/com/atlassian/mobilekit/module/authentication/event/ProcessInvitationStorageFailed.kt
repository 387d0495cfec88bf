/*
 * Singleton AuthActionSubjectId built from the fixed string processInvitationStorageFailed.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessInvitationStorageFailed : AuthActionSubjectId("processInvitationStorageFailed")
