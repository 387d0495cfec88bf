/*
 * Token response whose camelCase getters just return the snake_case fields.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class OAuthTokenResponse(
    val access_token: String,
    val refresh_token: String?,
    val id_token: String
) {
    val accessToken: String
        get() = access_token

    /**
     * Returns null whenever refresh_token is null.
     */
    val refreshToken: String?
        get() = refresh_token

    val idToken: String
        get() = id_token
}
