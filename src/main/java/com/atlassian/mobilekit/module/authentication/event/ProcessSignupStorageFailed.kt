/*
 * Singleton AuthActionSubjectId built from the fixed string processSignupStorageFailed.
 */
package com.atlassian.mobilekit.module.authentication.event

object ProcessSignupStorageFailed : AuthActionSubjectId("processSignupStorageFailed")
