/*
 * Maps a URL to an auth token link type: verify-email links are recognised, and any other URL is
 * reported as not an auth token link.
 */
package com.atlassian.mobilekit.module.authentication.deeplink

import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail

object AuthTokenDeepLinkResolver {
    @JvmStatic
    fun resolve(url: String): AuthTokenLinkType {
        return when {
            AuthVerifyEmail.matchesAuthVerifyEmail(url) -> AuthTokenLinkType.AUTHTOKEN_VERIFY_EMAIL
            else -> AuthTokenLinkType.NOT_AN_AUTHTOKEN_LINK
        }
    }
}
