package com.atlassian.mobilekit.module.authentication.tokens

import kotlinx.parcelize.Parcelize

/**
 * Auth token class to hold session token details, implements @[AuthTokenApi]
 * @param sessionToken session token to receive API requests for [cookieName]
 * @param cookieName name of the session cookie being held
 *
 */
@Parcelize
data class AuthTokenSession(
    val sessionToken: String,
    val cookieName: String,
) : AuthTokenApi {

    private val tokenMap: HashMap<String, String> = hashMapOf()
    private val headerMap: HashMap<String, String> = hashMapOf()

    init {
        // The Cookie header takes the name=value form, so cookieName "session" and token "abc"
        // give "session=abc".
        headerMap[HeaderType.COOKIE.value] = "$cookieName=$sessionToken"
        // The toMap key is the cookie name itself rather than a fixed key, so the map holds
        // exactly one entry.
        tokenMap[cookieName] = sessionToken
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
        const val TAG = "AuthTokenSession"
    }
}
