/*
 * Wraps three OAuth calls: exchanging an authorization code and code verifier for tokens,
 * refreshing tokens, and logging out. Each call builds a new OAuthRestClient for the given base
 * URL and returns its Single of the raw Retrofit Response, with no retry.
 */
package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.rest.api.OAuthRestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse

import retrofit2.Response

import rx.Single

open class AuthTokenRestClient : AuthBaseRestClient() {

    internal open fun getOAuthTokens(baseUrl: String, redirectUri: String, clientId: String,
                                     codeVerifier: String, code: String): Single<Response<OAuthTokenResponse>> {
        // A server error comes back as a Response carrying its status code, so callers must check
        // it. Only transport failures reach the Single's error path.
        return createOAuthRestClient(baseUrl)
                .getOAuthTokens(redirectUri = redirectUri, clientId = clientId,
                    codeVerifier = codeVerifier, code = code)
    }

    internal open fun refreshOAuthTokens(baseUrl: String, clientId: String, refreshToken: String): Single<Response<OAuthRefreshTokenResponse>> {
        return createOAuthRestClient(baseUrl)
                .refreshTokens(client_id = clientId, refresh_token = refreshToken)
    }

    internal open fun logoutOAuth(baseUrl: String, clientId: String, refreshToken: String): Single<Response<Void>> {
        return createOAuthRestClient(baseUrl)
                .logout(clientId = clientId, refreshToken = refreshToken)
    }

    private fun createOAuthRestClient(baseUrl: String): OAuthRestClient {
        return OAuthRestClient(createRetrofitBuilder(), baseUrl)
    }
}
