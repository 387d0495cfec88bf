/*
 * Sealed type that holds exactly one token, either a session token or an OAuth token, so code
 * matching on it covers both cases.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession

sealed class AuthTokenEnum {
    data class TypeSession(val sessionToken: AuthTokenSession) : AuthTokenEnum()
    data class TypeOAuth(val oauthToken: AuthTokenOAuth) : AuthTokenEnum()
}
