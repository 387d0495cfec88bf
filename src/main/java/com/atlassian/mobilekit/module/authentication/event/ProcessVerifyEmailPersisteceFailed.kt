/*
 * Singleton AuthActionSubjectId built from the fixed string processVerifyEmailPersisteceFailed.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessVerifyEmailPersisteceFailed : AuthActionSubjectId("processVerifyEmailPersisteceFailed")
