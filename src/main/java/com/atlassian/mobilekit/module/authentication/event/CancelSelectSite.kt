/*
 * Singleton AuthActionSubjectId built from the fixed string cancelSelectSite.
 */
package com.atlassian.mobilekit.module.authentication.event

object CancelSelectSite : AuthActionSubjectId("cancelSelectSite")
