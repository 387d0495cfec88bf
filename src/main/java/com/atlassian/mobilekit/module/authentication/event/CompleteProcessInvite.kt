/*
 * Each instance passes the given account id to AuthActionSubjectId, unlike the fixed-string
 * singletons.
 */
package com.atlassian.mobilekit.module.authentication.event

class CompleteProcessInvite(accountId: String) : AuthActionSubjectId(accountId)
