/*
 * Singleton AuthActionSubjectId built from the fixed string createSite.
 */
package com.atlassian.mobilekit.module.authentication.event

object CreateSite : AuthActionSubjectId("createSite")
