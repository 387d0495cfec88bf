/*
 * Singleton AuthActionSubjectId built from the fixed string startDirectLoginApiCalled.
 */
package com.atlassian.mobilekit.module.authentication.event

object StartDirectLoginApiCalled : AuthActionSubjectId("startDirectLoginApiCalled")
