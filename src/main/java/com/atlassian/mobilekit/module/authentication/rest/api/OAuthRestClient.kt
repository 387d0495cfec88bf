/*
 * Builds request bodies for three OAuth calls against one base URL: authorization-code exchange,
 * token refresh and logout. Each method fills a request object and returns the interface's
 * Response-wrapped Single unchanged, so callers check status codes and subscribe to send.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthLogoutRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import retrofit2.Response
import retrofit2.Retrofit
import rx.Single

internal class OAuthRestClient(builder: Retrofit.Builder, baseUrl: String) {

    private val oauthRestApiInterface: OAuthRestAPI

    init {
        oauthRestApiInterface =
            builder.baseUrl(baseUrl).build().create(
                OAuthRestAPI::class.java
            )
    }

    fun getOAuthTokens(
        redirectUri: String,
        clientId: String,
        codeVerifier: String,
        code: String
    ): Single<Response<OAuthTokenResponse>> {
        // With the authorization_code grant, the code_verifier must be the PKCE verifier whose
        // challenge began the authorization that produced this code.
        val request = OAuthTokenRequest(
            redirect_uri = redirectUri,
            client_id = clientId,
            code_verifier = codeVerifier,
            code = code,
            grant_type = "authorization_code"
        )
        return oauthRestApiInterface.getOAuthTokens(request)
    }

    fun refreshTokens(
        client_id: String,
        refresh_token: String
    ): Single<Response<OAuthRefreshTokenResponse>> {
        // Refresh sends only the client id and refresh token, and no client secret is included.
        val request = OAuthRefreshTokenRequest(
            grant_type = "refresh_token",
            client_id = client_id,
            refresh_token = refresh_token,
        )
        return oauthRestApiInterface.refreshTokens(request)
    }


    fun logout(
        clientId: String,
        refreshToken: String
    ): Single<Response<Void>> {
        // The refresh token goes in the token field, and the logout request sets no grant_type.
        val request = OAuthLogoutRequest(
            client_id = clientId,
            token = refreshToken,
        )
        return oauthRestApiInterface.logout(request)
    }
}
