/*
 * Groups account id and site base URL; data-class equality compares both.
 */
package com.atlassian.android.confluence.core.push.provider

data class PushRegistrationDbUniqueKey(
        val accountId: String,
        val siteRegistrationBaseUrl: String
)
