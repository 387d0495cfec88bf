package com.atlassian.mobilekit.module.authentication.tokens

import android.net.Uri

abstract class AuthTokenDomainConfig(
    // Domain for id service
    val idHost: String,
    // Suffix for signup
    val signupSuffix: String,
    // The oauth host for the environment.
    val oauthHost: String,
    // The oauth audience for the environment.
    val oauthAudience: String,
    // Suffix for login with microsoft
    val loginWithMicrosoftSuffix: String,
    // Suffix for login with google
    val loginWithGoogleSuffix: String,
    // Suffix for login with apple
    val loginWithAppleSuffix: String,
    // Suffix for re-verify email
    val verifyEmailSuffix: String,
    // The backend authentication environment.
    val authEnvironment: AuthEnvironment
) {
    /**
     * The url for signing up with id
     */
    internal val signupUrl: String
        get() = Uri.parse("${SCHEME}://$idHost$signupSuffix").toString()

    /**
     * The url for logging in with microsoft
     */
    internal val microsoftUrl: String
        get() = Uri.parse("${SCHEME}://$idHost$loginWithMicrosoftSuffix").toString()

    /**
     * The url for logging in with google
     */
    internal val googleUrl: String
        get() = Uri.parse("${SCHEME}://$idHost$loginWithGoogleSuffix").toString()

    /**
     * The url for logging in with apple
     */
    internal val appleUrl: String
        get() = Uri.parse("${SCHEME}://$idHost$loginWithAppleSuffix").toString()

    /**
     * The url for re-verifying email
     */
    internal val reverifyEmailUrl: String
        get() = Uri.parse("${SCHEME}://$idHost$verifyEmailSuffix").toString()

    /**
     * Oauth client id
     */
    abstract val oauthClientId: String

    /**
     * The oauth authorization endpoint for the environment.
     */
    val oauthAuthorizationEndpoint: String
        get() = Uri.Builder()
            .scheme(SCHEME)
            .encodedAuthority("$oauthHost/authorize/")
            .build()
            .toString()

    /**
     * The oauth rest endpoint for the environment.
     */
    val oauthRestEndpoint: String
        get() = Uri.Builder()
            .scheme(SCHEME)
            .encodedAuthority("$oauthHost")
            .build()
            .toString()

    companion object {
        // Also used by the validator, which puts it in front of idHost before parsing.
        internal const val SCHEME = "https"
    }
}
