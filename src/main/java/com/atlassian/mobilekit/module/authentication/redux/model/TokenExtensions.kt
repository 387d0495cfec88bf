/*
 * Extension checks on the two token types that report problems as false instead of throwing. Each
 * one catches the JWT initialization and encoding exceptions, logs them through Sawyer's unsafe
 * channel with a per-type tag, and returns false.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.Jwt
import com.atlassian.mobilekit.module.authentication.TokenParser
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession
import com.atlassian.mobilekit.module.core.JwtInitializationException
import com.atlassian.mobilekit.module.core.JwtUtils
import java.io.UnsupportedEncodingException

private const val TAG_OAUTH = "AuthTokenOAuth"
private const val TAG_SESSION = "AuthTokenSession"

/**
 * True only when a refresh token exists and both the access and ID tokens decode to a non-null
 * payload; the && chain stops at the first check that fails.
 */
fun AuthTokenOAuth.validateToken(): Boolean =
    try {
        this.refreshToken != null &&
                JwtUtils(this.accessToken).decodedPayload != null &&
                JwtUtils(this.idToken).decodedPayload != null
    } catch (e: JwtInitializationException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
        false
    } catch (e: UnsupportedEncodingException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
        false
    }

fun AuthTokenOAuth.accessTokenNeedsRefresh(): Boolean {
    try {
        val parsedJwt = TokenParser<Jwt>(this.accessToken).parse(Jwt::class.java)

        // A token that parses to null or has no expiry is treated as not needing a refresh.
        val expirationTime = parsedJwt?.expDate ?: return false
        val currentTime = System.currentTimeMillis() / 1000
        // The comparison is in seconds because currentTimeMillis is divided by 1000. With 200
        // seconds left, 200 < 300 means a refresh is due, and an already expired token gives a
        // negative difference, so it also returns true.
        return (expirationTime - currentTime) < 5 * 60
    } catch (e: JwtInitializationException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
        return false
    } catch (e: UnsupportedEncodingException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
        return false
    }
}

fun AuthTokenSession.validateToken(): Boolean =
    try {
        JwtUtils(this.sessionToken).decodedPayload != null
    } catch (e: JwtInitializationException) {
        Sawyer.unsafe.wtf(TAG_SESSION, e, "JWT validation failed")
        false
    } catch (e: UnsupportedEncodingException) {
        Sawyer.unsafe.wtf(TAG_SESSION, e, "JWT validation failed")
        false
    }
