/*
 * Shared base for token network calls that turns failures into TokenError values carrying a type,
 * a message and, for HTTP failures, the status code. Thrown exceptions go through
 * toTokenErrorWithAnalyticsTracking, which classifies them and then passes the result to the
 * subclass's trackEvent. Unsuccessful Retrofit responses go through toTokenError, which maps the
 * status code and reports nothing. The networkManager supplies the connectivity state and
 * restriction details used while classifying.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.rest.AuthBaseRestClient
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Base use case for token network calls.
 */
abstract class TokenUseCase(
    val networkManager: NetworkManager,
    val restClient: AuthBaseRestClient,
    val authAnalytics: AuthTokenAnalytics) {

    /**
     * A common method that converts throwable to TokenError and track the error events if applicable.
     * Subclasses should implement their own trackEvent { } to report events to their analytics framework.
     */
    protected open fun toTokenErrorWithAnalyticsTracking(
            e: Throwable,
            serviceCall: String,
            properties: Map<String, Any>? = null,
            tokenUseCaseContext: TokenUseCaseContext
    ): TokenError {

        // Copies the caller's properties into a new map, so the timeout details added below never
        // change the map that was passed in.
        val attributeMap = mutableMapOf<String, Any>()
        if (properties != null) {
            attributeMap.putAll(properties)
        }

        // Order matters here: UnknownHostException and SocketTimeoutException are both IOException
        // subclasses, so they must be tested before the generic IOException branch or they would
        // all become IO_ERROR.
        val tokenError = when {
            // An error that is already a TokenError passes through unchanged, but it is still
            // tracked below.
            e is TokenError -> e
            // A failed host lookup counts as NO_CONNECTIVITY only when the device reports no
            // network; otherwise it falls through to IO_ERROR with "io exception[serviceCall]".
            e is UnknownHostException && !networkManager.isNetworkAvailable() ->
                TokenError(TokenError.Type.NO_CONNECTIVITY, e, "no connectivity[$serviceCall]")
            e is SocketTimeoutException -> {
                val restrictions = networkManager.networkRestrictions
                // add more info to attributeMap
                attributeMap.putAll(AuthBaseRestClient.getNetworkRestrictionsDetails(restrictions))
                TokenError(TokenError.Type.TIMEOUT, e, "request timeout[$serviceCall]")
            }
            e is IOException -> TokenError(TokenError.Type.IO_ERROR, e, "io exception[$serviceCall]")
            else -> TokenError(TokenError.Type.UNKNOWN_ERROR, e, "unknown error from retrofit")
        }

        // now report analytics events
        trackEvent(tokenError, serviceCall, attributeMap, tokenUseCaseContext)

        return tokenError
    }

    /**
     * Subclasses should implement this to post their events accordingly.
     */
    protected abstract fun trackEvent(
            error: TokenError,
            restCallType: String,
            properties: Map<String, Any>? = null,
            tokenUseCaseContext: TokenUseCaseContext)

    /**
     * Maps an unsuccessful response by status code and tracks nothing. For example, a 404 with a
     * null defaultError becomes UNKNOWN_ERROR with "Unknown error[serviceCall]" and code 404. A
     * non-null defaultError keeps its own type and uses the response's message. Codes not listed,
     * including 2xx, also reach that fallback.
     */
    protected fun toTokenError(response: Response<*>, defaultError: TokenError.Type?, serviceCall: String): TokenError {
        val responseCode = response.code()
        return when(responseCode) {
            401, 403 -> TokenError(TokenError.Type.WRONG_CREDENTIALS, HttpError(response),
                    "Invalid token provided[$serviceCall]", responseCode)
            400 -> TokenError(TokenError.Type.BAD_REQUEST, "Invalid request formed[$serviceCall]", responseCode)
            in 500..Int.MAX_VALUE -> TokenError(TokenError.Type.IO_ERROR, HttpError(response),
                    "Server error[$serviceCall]", responseCode)
            else -> {
                if (defaultError != null) {
                    TokenError(defaultError, HttpError(response),
                            response.message(), responseCode)
                } else {
                    TokenError(TokenError.Type.UNKNOWN_ERROR, HttpError(response),
                            "Unknown error[$serviceCall]", responseCode)
                }
            }
        }
    }
}
