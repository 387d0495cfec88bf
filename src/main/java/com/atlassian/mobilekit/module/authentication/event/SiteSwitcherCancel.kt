/*
 * Singleton AuthActionSubjectId built from the fixed string siteSwitcherCancel.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteSwitcherCancel : AuthActionSubjectId("siteSwitcherCancel")
