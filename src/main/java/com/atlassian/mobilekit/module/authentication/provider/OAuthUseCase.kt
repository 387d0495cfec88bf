/*
 * Wraps the OAuth token exchange, token refresh and logout REST calls as rx Singles, turning
 * unsuccessful HTTP responses into TokenErrors. Each public method calls the rest client and
 * checks isSuccessful inside map, throwing an error built by toError. onErrorResumeNext then sends
 * every failure, thrown or from transport, through mapToTokenError into the inherited
 * toTokenErrorWithAnalyticsTracking. The trackEvent override picks an analytics subject and event
 * id from the call-type string and the error type. Passing a non-default TokenUseCaseContext marks
 * the resulting event as tracked; the unchecked-cast suppression covers casting the resumed
 * Singles back to their typed results.
 */
@file:Suppress("UNCHECKED_CAST")

package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubject
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubjectId
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenRestApiErrorReason
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenRestApiErrorReason.BAD_REQUEST
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenRestApiErrorReason.IO
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenRestApiErrorReason.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenRestApiErrorReason.TIMEOUT
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenRestApiErrorReason.UNKNOWN
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenRestApiErrorReason.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenScreen
import com.atlassian.mobilekit.module.authentication.tokens.GASAuthTokenEvent
import com.atlassian.mobilekit.module.authentication.tokens.OAuthCreateSessionBadRequest
import com.atlassian.mobilekit.module.authentication.tokens.OAuthCreateSessionIO
import com.atlassian.mobilekit.module.authentication.tokens.OAuthCreateSessionNoConnectivity
import com.atlassian.mobilekit.module.authentication.tokens.OAuthCreateSessionTimeout
import com.atlassian.mobilekit.module.authentication.tokens.OAuthCreateSessionUnknown
import com.atlassian.mobilekit.module.authentication.tokens.OAuthCreateSessionWrongCredentials
import com.atlassian.mobilekit.module.authentication.tokens.OAuthLogoutBadRequest
import com.atlassian.mobilekit.module.authentication.tokens.OAuthLogoutIO
import com.atlassian.mobilekit.module.authentication.tokens.OAuthLogoutNoConnectivity
import com.atlassian.mobilekit.module.authentication.tokens.OAuthLogoutTimeout
import com.atlassian.mobilekit.module.authentication.tokens.OAuthLogoutUnknown
import com.atlassian.mobilekit.module.authentication.tokens.OAuthLogoutWrongCredentials
import com.atlassian.mobilekit.module.authentication.tokens.OAuthRefreshTokenBadRequest
import com.atlassian.mobilekit.module.authentication.tokens.OAuthRefreshTokenIO
import com.atlassian.mobilekit.module.authentication.tokens.OAuthRefreshTokenNoConnectivity
import com.atlassian.mobilekit.module.authentication.tokens.OAuthRefreshTokenTimeout
import com.atlassian.mobilekit.module.authentication.tokens.OAuthRefreshTokenUnknown
import com.atlassian.mobilekit.module.authentication.tokens.OAuthRefreshTokenWrongCredentials

import retrofit2.Response

import rx.Single
import rx.functions.Func1

@Suppress("LargeClass", "TooManyFunctions")
open class OAuthUseCase(
    restClient: AuthTokenRestClient,
    networkManager: NetworkManager,
    authAnalytics: AuthTokenAnalytics
) : TokenUseCase(networkManager, restClient, authAnalytics) {

    /**
     * restClient is inherited from TokenUseCase and is cast on every access to reach the OAuth
     * endpoints; the constructor hands the base class an AuthTokenRestClient, so the cast matches
     * what this class passes in.
     */
    private val authTokenRestClient: AuthTokenRestClient
        get() = restClient as AuthTokenRestClient

    /**
     * Exchanges an authorization code and its code verifier for tokens, emitting the response body
     * as Retrofit returns it.
     */
    fun getOAuthTokens(
        baseUrl: String,
        redirect_uri: String,
        client_id: String,
        code_verifier: String,
        code: String,
        tokenUseCaseContext: TokenUseCaseContext = defaultContext
    ): Single<OAuthTokenResponse> {
        return authTokenRestClient
            .getOAuthTokens(baseUrl, redirect_uri, client_id, code_verifier, code)
            .map { response ->
                if (!response.isSuccessful) {
                    // Throwing here rather than returning an error lets onErrorResumeNext below
                    // catch it, so HTTP failures get the same error mapping and analytics as
                    // network exceptions.
                    throw response.toError(serviceCall = OAuthRestCallType.GET_OAUTH_TOKENS)
                }
                response.body()
            }.onErrorResumeNext(mapToTokenError(serviceCall = OAuthRestCallType.GET_OAUTH_TOKENS, tokenUseCaseContext = tokenUseCaseContext)) as Single<OAuthTokenResponse>
    }

    /**
     * Refreshes with a refresh token and repackages the access, id and refresh tokens from the
     * body into an AuthTokenOAuth.
     */
    fun refreshOAuthTokens(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        tokenUseCaseContext: TokenUseCaseContext = defaultContext
    ): Single<AuthTokenOAuth> {
        return authTokenRestClient
            .refreshOAuthTokens(baseUrl, clientId, refreshToken)
            .map { response ->
                if (!response.isSuccessful) {
                    throw response.toError(serviceCall = OAuthRestCallType.OAUTH_REFRESH_TOKENS)
                }
                // A successful status with no body is treated like a failed response and goes
                // through the same error path.
                val refreshTokenResponse = response.body() ?: throw response.toError(serviceCall = OAuthRestCallType.OAUTH_REFRESH_TOKENS)

                AuthTokenOAuth(
                    refreshTokenResponse.access_token,
                    refreshTokenResponse.id_token,
                    refreshTokenResponse.refresh_token
                )
            }.onErrorResumeNext(
                mapToTokenError(
                    serviceCall = OAuthRestCallType.OAUTH_REFRESH_TOKENS,
                    tokenUseCaseContext = tokenUseCaseContext
                )
            )
    }

    /**
     * Calls the logout endpoint and emits null on success; only failures carry information, so the
     * Single is cast to Void.
     */
    fun logoutOAuth(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        tokenUseCaseContext: TokenUseCaseContext = defaultContext
    ): Single<Void> {
        return authTokenRestClient
            .logoutOAuth(baseUrl, clientId, refreshToken)
            .map { response ->
                if (!response.isSuccessful) {
                    throw response.toError(serviceCall = OAuthRestCallType.OAUTH_LOGOUT)
                }
                null
            }.onErrorResumeNext(mapToTokenError(serviceCall = OAuthRestCallType.OAUTH_LOGOUT, tokenUseCaseContext = tokenUseCaseContext)) as Single<Void>
    }

    /**
     * Returns a resume function that replaces any Throwable with Single.error of the mapped
     * TokenError. serviceCall.type is the string that trackEvent later switches on, and the OAuth
     * event properties are used unless others are given.
     */
    @Suppress("LongParameterList")
    private fun <T> mapToTokenError(
        serviceCall: OAuthRestCallType,
        properties: Map<String, Any>? = AuthTokenAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        tokenUseCaseContext: TokenUseCaseContext
    ): Func1<Throwable, out Single<out T>> {
        return Func1 { e -> Single.error(toTokenErrorWithAnalyticsTracking(e, serviceCall.type, properties, tokenUseCaseContext)) }
    }

    /**
     * Delegates to the inherited toTokenError with the call's type string; defaultError stays null
     * unless a caller supplies one.
     */
    private fun Response<*>.toError(defaultError: Type? = null, serviceCall: OAuthRestCallType): TokenError {
        return toTokenError(this, defaultError, serviceCall.type)
    }

    /**
     * Builds an analytics property map and event id from the failed call and error type, then
     * sends one event. No event is sent when restCallType matches none of the three OAuth type
     * strings.
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun trackEvent(error: TokenError, restCallType: String, properties: Map<String, Any>?, tokenUseCaseContext: TokenUseCaseContext) {
        var httpErrorCode: Int? = null
        var errorReason: AuthTokenRestApiErrorReason? = null
        var errorString: String? = null

        // The subject depends only on the call type; unrecognised strings give null, which is
        // passed on to the event builder as is.
        val authAnalyticsRestCallType: AuthTokenActionSubject? = when (restCallType) {

            GET_OAUTH_TOKENS_TYPE -> AuthTokenActionSubject.OAUTH_CREATE_SESSION_REST_API
            OAUTH_REFRESH_TOKENS_TYPE -> AuthTokenActionSubject.OAUTH_REFRESH_TOKEN_REST_API
            OAUTH_LOGOUT_TYPE -> AuthTokenActionSubject.OAUTH_LOGOUT_REST_API
            else -> null
        }
        // Stays null for unknown call types, which is what suppresses the event at the end.
        var authTokenActionSubjectId: AuthTokenActionSubjectId? = null

        // Each error type sets both the reason and a per-call event id; for example, a TIMEOUT
        // while refreshing gives reason TIMEOUT and id OAuthRefreshTokenTimeout.
        when (error.errorType) {
            Type.IO_ERROR -> {
                errorReason = IO
                authTokenActionSubjectId = when (restCallType) {
                    GET_OAUTH_TOKENS_TYPE -> OAuthCreateSessionIO
                    OAUTH_REFRESH_TOKENS_TYPE -> OAuthRefreshTokenIO
                    OAUTH_LOGOUT_TYPE -> OAuthLogoutIO
                    else -> null
                }
            }

            Type.NO_CONNECTIVITY -> {
                errorReason = NO_CONNECTIVITY
                authTokenActionSubjectId = when (restCallType) {
                    GET_OAUTH_TOKENS_TYPE -> OAuthCreateSessionNoConnectivity
                    OAUTH_REFRESH_TOKENS_TYPE -> OAuthRefreshTokenNoConnectivity
                    OAUTH_LOGOUT_TYPE -> OAuthLogoutNoConnectivity
                    else -> null
                }
            }

            Type.BAD_REQUEST -> {
                errorReason = BAD_REQUEST
                authTokenActionSubjectId = when (restCallType) {
                    GET_OAUTH_TOKENS_TYPE -> OAuthCreateSessionBadRequest
                    OAUTH_REFRESH_TOKENS_TYPE -> OAuthRefreshTokenBadRequest
                    OAUTH_LOGOUT_TYPE -> OAuthLogoutBadRequest
                    else -> null
                }
            }

            Type.WRONG_CREDENTIALS -> {
                errorReason = WRONG_CREDENTIALS
                // Only the wrong-credentials and unknown branches read the server's error body
                // text, and only when the cause is an HttpError whose response has an error body;
                // otherwise errorString stays null.
                errorString = (error.cause as? HttpError)?.response()?.errorBody()?.string()

                authTokenActionSubjectId = when (restCallType) {
                    GET_OAUTH_TOKENS_TYPE -> OAuthCreateSessionWrongCredentials
                    OAUTH_REFRESH_TOKENS_TYPE -> OAuthRefreshTokenWrongCredentials
                    OAUTH_LOGOUT_TYPE -> OAuthLogoutWrongCredentials
                    else -> null
                }
            }

            Type.TIMEOUT -> {
                errorReason = TIMEOUT
                authTokenActionSubjectId = when (restCallType) {
                    GET_OAUTH_TOKENS_TYPE -> OAuthCreateSessionTimeout
                    OAUTH_REFRESH_TOKENS_TYPE -> OAuthRefreshTokenTimeout
                    OAUTH_LOGOUT_TYPE -> OAuthLogoutTimeout
                    else -> null
                }
            }

            else -> {
                errorReason = UNKNOWN
                errorString = (error.cause as? HttpError)?.response()?.errorBody()?.string()

                authTokenActionSubjectId = when (restCallType) {
                    GET_OAUTH_TOKENS_TYPE -> OAuthCreateSessionUnknown
                    OAUTH_REFRESH_TOKENS_TYPE -> OAuthRefreshTokenUnknown
                    OAUTH_LOGOUT_TYPE -> OAuthLogoutUnknown
                    else -> null
                }
            }
        }

        // The HTTP code is only known when the error carries one; non-HTTP failures leave
        // error_code out of the map.
        error.errorCode?.let {
            httpErrorCode = it
        }

        // Copies the caller's properties into a new mutable map, so the passed map is never
        // modified; null properties give an empty map. A WRONG_CREDENTIALS error with code 401
        // adds error_code 401, error_str with the body text, and error_reason with the reason's
        // text.
        val authAnalyticsEventsMap: Map<String, Any> = properties?.let {
            properties.toMutableMap()
        }.orEmpty().toMutableMap().apply {
            httpErrorCode?.let { put("error_code", it) }
            errorString?.let { put("error_str", it) }
            // errorReason is set in every branch above; the UNKNOWN fallback only satisfies the
            // nullable type.
            put("error_reason", (errorReason ?: UNKNOWN).reason)
        }

        val authTokenScreen = tokenUseCaseContext.authTokenScreen

        // Compared with equals, so any context not equal to defaultContext, including the calls'
        // own default argument, decides whether the event is flagged as tracked.
        val isTracked = tokenUseCaseContext != defaultContext

        // The event is built and sent only when an id was chosen, so unrecognised call types
        // produce no analytics.
        authTokenActionSubjectId?.also {
            val event = GASAuthTokenEvent.getErrorEvent(authTokenScreen, it, isTracked, authAnalyticsRestCallType)
            authAnalytics.trackEvent(
                event,
                authAnalyticsEventsMap
            )
        }
    }

    /**
     * The type strings are the keys trackEvent switches on; the enum below ties each REST call to
     * exactly one of them.
     */
    companion object {
        const val GET_OAUTH_TOKENS_TYPE = "GET_OAUTH_TOKENS"
        const val OAUTH_REFRESH_TOKENS_TYPE = "REFRESH_OAUTH_TOKENS_TYPE"
        const val OAUTH_LOGOUT_TYPE = "OAUTH_LOGOUT_TYPE"
        /**
         * Used as the default context by all three public calls; events from calls that keep it
         * are reported with isTracked false.
         */
        val defaultContext =
            TokenUseCaseContext(
                AuthTokenScreen.MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN
            )

        /**
         * Each constant carries the string passed to toTokenError and trackEvent, so adding a call
         * type means adding branches to every when in trackEvent.
         */
        enum class OAuthRestCallType(val type: String) {
            GET_OAUTH_TOKENS(GET_OAUTH_TOKENS_TYPE),
            OAUTH_REFRESH_TOKENS(OAUTH_REFRESH_TOKENS_TYPE),
            OAUTH_LOGOUT(OAUTH_LOGOUT_TYPE)
        }
    }
}
