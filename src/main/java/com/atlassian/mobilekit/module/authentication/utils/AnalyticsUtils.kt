package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

/**
 * Builds a one-entry property map holding the auth type. Only OAUTH maps to the OAuth type; any
 * other value, null included, counts as a session.
 */
internal fun eventPropertiesForAnalytics(accountType: AuthAccountType?): Map<String, Any> {
    val authType = when (accountType) {
        AuthAccountType.OAUTH -> AuthAnalytics.ACCOUNT_TYPE_OAUTH
        else -> AuthAnalytics.ACCOUNT_TYPE_SESSION
    }
    return mapOf(AuthAnalytics.AUTH_TYPE to authType)
}

/**
 * Extension form that passes the token's own authAccountType to the function above.
 */
internal fun AuthToken.eventPropertiesForAnalytics(): Map<String, Any> =
    eventPropertiesForAnalytics(authAccountType)
