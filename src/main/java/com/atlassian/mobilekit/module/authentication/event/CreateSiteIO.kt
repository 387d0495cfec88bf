/*
 * Singleton AuthActionSubjectId built from the fixed string createSiteIO.
 */
package com.atlassian.mobilekit.module.authentication.event

object CreateSiteIO : AuthActionSubjectId("createSiteIO")
