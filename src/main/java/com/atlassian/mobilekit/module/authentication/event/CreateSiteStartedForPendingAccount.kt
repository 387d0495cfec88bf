/*
 * Singleton AuthActionSubjectId built from the fixed string createSiteStartedForPendingAccount.
 */
package com.atlassian.mobilekit.module.authentication.event

object CreateSiteStartedForPendingAccount : AuthActionSubjectId("createSiteStartedForPendingAccount")
