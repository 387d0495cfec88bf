/*
 * Singleton AuthActionSubjectId built from the fixed string createSiteCanceled.
 */
package com.atlassian.mobilekit.module.authentication.event

object CreateSiteCanceled : AuthActionSubjectId("createSiteCanceled")
