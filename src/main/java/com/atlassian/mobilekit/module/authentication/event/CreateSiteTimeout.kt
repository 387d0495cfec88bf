/*
 * Singleton AuthActionSubjectId built from the fixed string createSiteTimeout.
 */
package com.atlassian.mobilekit.module.authentication.event

object CreateSiteTimeout : AuthActionSubjectId("createSiteTimeout")
