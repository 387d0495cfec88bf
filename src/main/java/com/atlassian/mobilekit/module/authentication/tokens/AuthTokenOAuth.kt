package com.atlassian.mobilekit.module.authentication.tokens

import kotlinx.parcelize.Parcelize

/**
 * Auth token class to hold OAuth token details, implements @[AuthTokenApi]
 * @param accessToken token to authorize API requests
 * @param idToken id token
 * @param refreshToken token to refresh the access token
 */
@Parcelize
data class AuthTokenOAuth(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String?,
) : AuthTokenApi {
    private val tokenMap: HashMap<String, String> = hashMapOf()
    private val headerMap: HashMap<String, String> = hashMapOf()
    private val bearerPrefix = "Bearer "

    /**
     * Both maps are filled only from constructor values, so they always match the token fields.
     */
    init {
        tokenMap[ACCESS_TOKEN] = accessToken
        tokenMap[ID_TOKEN] = idToken

        // When refreshToken is null the key is left out of toMap, not stored as an empty value.
        refreshToken?.let { tokenMap[REFRESH_TOKEN] = refreshToken }
        // For accessToken "abc" the header value is "Bearer abc".
        headerMap[HeaderType.AUTHORIZATION.value] = bearerPrefix + accessToken
    }

    override fun toMap(): Map<String, String> {
        return tokenMap
    }

    /**
     * Populate request headers with token details
     */
    override fun getAuthenticationHeaders(): Map<String, String> {
        return headerMap
    }

    companion object {
        private const val ACCESS_TOKEN = "accessToken"
        private const val ID_TOKEN = "idToken"
        private const val REFRESH_TOKEN = "refreshToken"
        const val TAG = "AuthTokenOAuth"
    }
}
