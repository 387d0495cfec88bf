/*
 * Holds the OAuth redirect URL, the requested scopes and an optional instant-app redirect URL.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

data class OAuthConfig(
    val redirectUrl: String,
    val scopes: Set<String>,
    val instantAppRedirectUrl: String? = null
)
