/*
 * Singleton AuthActionSubjectId built from the fixed string siteSwitcherAccountInvalid.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteSwitcherAccountInvalid : AuthActionSubjectId("siteSwitcherAccountInvalid")
