/*
 * Singleton AuthActionSubjectId built from the fixed string createSiteUnknown.
 */
package com.atlassian.mobilekit.module.authentication.event

object CreateSiteUnknown : AuthActionSubjectId("createSiteUnknown")
