/*
 * OAuth calls. Token exchange and token refresh both POST to /oauth/token and differ only in
 * request and response bodies. Logout posts to /oauth/revoke and expects no body. The leading
 * slash makes each path resolve from the host root, replacing any path in the base URL.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthLogoutRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Single

internal interface OAuthRestAPI {

    @POST("/oauth/token")
    fun getOAuthTokens(@Body request: OAuthTokenRequest): Single<Response<OAuthTokenResponse>>

    @POST("/oauth/token")
    fun refreshTokens(@Body request: OAuthRefreshTokenRequest): Single<Response<OAuthRefreshTokenResponse>>

    @POST("/oauth/revoke")
    fun logout(@Body request: OAuthLogoutRequest): Single<Response<Void>>
}
