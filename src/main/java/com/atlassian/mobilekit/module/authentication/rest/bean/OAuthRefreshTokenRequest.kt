/*
 * Body of a refresh grant: grant type, client id and refresh token.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

internal data class OAuthRefreshTokenRequest(
    val grant_type: String,
    val client_id: String,
    val refresh_token: String
)
