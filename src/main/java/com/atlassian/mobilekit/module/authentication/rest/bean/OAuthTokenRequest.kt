/*
 * Body of an authorization-code exchange with redirect, client id, PKCE verifier and code.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

internal data class OAuthTokenRequest(
    val redirect_uri: String,
    val client_id: String,
    val code_verifier: String,
    val code: String,
    val grant_type: String
)
