/*
 * Holds tokens returned from a refresh, where the refresh token may be absent and can be
 * reassigned.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class OAuthRefreshTokenResponse(
    val access_token: String,
    var refresh_token: String?,
    val id_token: String
)
