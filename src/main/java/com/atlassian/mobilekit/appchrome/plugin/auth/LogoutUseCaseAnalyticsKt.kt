/*
 * Maps each logout type to the reason string sent with the logout analytics event. Authentication
 * errors are split further by the source of the failure.
 */
@file:JvmName("LogoutUseCaseAnalyticsKt")

package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.core.common.error.auth.AuthenticationErrorSource
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType

/**
 * Used as an expression with no else branch, so adding a subtype fails to compile until it gets a
 * string. The values differ from the names: Canceled is sent as "cancelled", and a
 * RestAuthenticationError source yields "restHTTPRequestUnauthorized".
 */
fun UserLogoutType.reason(): String = when (this) {
    UserLogoutType.Canceled -> "cancelled"
    UserLogoutType.UserSwitch -> "user_switch"
    UserLogoutType.UserRequested -> "user_requested"
    is UserLogoutType.AuthenticationError -> when (authErrorSource) {
        is AuthenticationErrorSource.GraphQLAuthenticationError.Query ->
            "graphQLQueryUnauthorized"

        is AuthenticationErrorSource.GraphQLAuthenticationError.Operation ->
            "graphQLOperationUnauthorized"

        is AuthenticationErrorSource.RestAuthenticationError ->
            "restHTTPRequestUnauthorized"

        is AuthenticationErrorSource.UnknownAuthenticationError ->
            "authentication_error"
    }
    is UserLogoutType.GeneralError -> "general_error"
}
