/*
 * Singleton action subject identified by the string "enforceLoginAccount".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object EnforceLoginAccount: AuthTokenActionSubjectId("enforceLoginAccount")
