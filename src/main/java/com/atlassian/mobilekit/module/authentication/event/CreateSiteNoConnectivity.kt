/*
 * Singleton AuthActionSubjectId built from the fixed string createSiteNoConnectivity.
 */
package com.atlassian.mobilekit.module.authentication.event

object CreateSiteNoConnectivity : AuthActionSubjectId("createSiteNoConnectivity")
