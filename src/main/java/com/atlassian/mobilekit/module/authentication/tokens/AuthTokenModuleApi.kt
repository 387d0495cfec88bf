/*
 * Declares the public entry points for OAuth login, sign-up, social login, email verification and
 * token refresh or revocation. The start and continue methods return nothing and launch an
 * activity whose result comes back under the given requestCode, while the token methods return an
 * rx Single. AuthTokenModule is the implementation.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.annotation.TargetApi
import android.net.Uri

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams

import rx.Single

interface AuthTokenModuleApi {

    /**
     * Only launcher, environment and requestCode are required; the other three default to null.
     */
    fun startOAuth(
        launcher: Launcher,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType? = null,
        baseUri: Uri? = null,
        optionalParams: OpenIdOptionalParams? = null
    )

    /**
     * Email and displayName default to null, but required parameters follow them, so callers
     * skipping them must name authEnvironment and requestCode.
     */
    fun startSignup(
        launcher: Launcher,
        email: String? = null,
        displayName: String? = null,
        authEnvironment: AuthEnvironment,
        requestCode: Int
    )

    fun continueWith(
        launcher: Launcher,
        socialOption: OAuthSocialOption,
        authEnvironment: AuthEnvironment,
        requestCode: Int
    )

    fun startVerifyEmail(launcher: Launcher, verifyEmailUrl: Uri, requestCode: Int)

    fun startEmailReverification(launcher: Launcher, aaId: String, authEnvironment: AuthEnvironment, requestCode: Int)

    fun getFreshOAuthTokens(authEnvironment: AuthEnvironment, oauthToken: AuthTokenOAuth): Single<AuthTokenOAuth>

    /**
     * The Single's Void type means success carries no value.
     */
    fun revokeOAuthTokens(authEnvironment: AuthEnvironment, oauthToken: AuthTokenOAuth): Single<Void>

    @TargetApi(26)
    fun forwardToOAuthFromInstantApp(launcher: Launcher, state: String, code: String)
}
