/*
 * Singleton AuthActionSubjectId built from the fixed string createSiteComplete.
 */
package com.atlassian.mobilekit.module.authentication.event

object CreateSiteComplete : AuthActionSubjectId("createSiteComplete")
