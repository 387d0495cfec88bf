/*
 * Singleton AuthActionSubjectId built from the fixed string manageBrowserSessionApiCalled.
 */
package com.atlassian.mobilekit.module.authentication.event

object ManageBrowserSessionApiCalled : AuthActionSubjectId("manageBrowserSessionApiCalled")
