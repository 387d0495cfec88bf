/*
 * Shared base for validation network calls that turns failures into ValidationError values
 * carrying a type, a message and, for HTTP failures, the status code. Exceptions are classified by
 * toValidationErrorWithAnalyticsTracking, which always hands its result to the subclass's
 * trackEvent together with the collected attributes. Failed Retrofit responses are mapped by
 * status code in toValidationError, which does no tracking. Connectivity state and network
 * restriction details come from the networkManager.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.rest.AuthBaseRestClient
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Base use case for validation network calls.
 */
abstract class UseCase(
    val networkManager: NetworkManager,
    val restClient: RestClient,
    val authAnalytics: AuthAnalytics) {

    /**
     * A common method that converts throwable to ValidationError and track the error events if applicable.
     * Subclasses should implement their own trackEvent { } to report events to their analytics framework.
     */
    protected open fun toValidationErrorWithAnalyticsTracking(
            e: Throwable,
            serviceCall: String,
            properties: Map<String, Any>? = null,
            useCaseContext: UseCaseContext
    ): ValidationError {

        // A private copy of the properties, so that adding restriction details on timeout never
        // mutates the caller's map.
        val attributeMap = mutableMapOf<String, Any>()
        if (properties != null) {
            attributeMap.putAll(properties)
        }

        // Branches are checked top to bottom. A ValidationError is returned as is, and the two
        // specific IOException subclasses must come before the generic IOException case.
        val validationError = when {
            e is ValidationError -> e
            // An UnknownHostException while the network is available is not treated as no
            // connectivity. It drops to the IOException branch and becomes IO_ERROR.
            e is UnknownHostException && !networkManager.isNetworkAvailable() ->
                ValidationError(ValidationError.Type.NO_CONNECTIVITY, e, "no connectivity[$serviceCall]")
            // Timeouts also record the current network restrictions as analytics attributes, which
            // then reach trackEvent through attributeMap.
            e is SocketTimeoutException -> {
                val restrictions = networkManager.networkRestrictions
                // add more info to attributeMap
                attributeMap.putAll(AuthBaseRestClient.getNetworkRestrictionsDetails(restrictions))
                ValidationError(ValidationError.Type.TIMEOUT, e, "request timeout[$serviceCall]")
            }
            e is IOException -> ValidationError(ValidationError.Type.IO_ERROR, e, "io exception[$serviceCall]")
            else -> ValidationError(ValidationError.Type.UNKNOWN_ERROR, e, "unknown error from retrofit")
        }

        // now report analytics events
        trackEvent(validationError, serviceCall, attributeMap, useCaseContext)

        // Returns the same instance that was passed to trackEvent.
        return validationError
    }

    /**
     * Subclasses should implement this to post their events accordingly.
     */
    protected abstract fun trackEvent(
            error: ValidationError,
            restCallType: String,
            properties: Map<String, Any>? = null,
            useCaseContext: UseCaseContext)

    /**
     * 401 and 403 map to WRONG_CREDENTIALS and 400 to BAD_REQUEST, both without an HttpError
     * cause. Any code of 500 or above becomes IO_ERROR. Every other code, such as 404, uses
     * defaultError with response.message() when one is given, else UNKNOWN_ERROR.
     */
    protected fun toValidationError(response: Response<*>, defaultError: ValidationError.Type?, serviceCall: String): ValidationError {
        val responseCode = response.code()
        return when(responseCode) {
            401, 403 -> ValidationError(ValidationError.Type.WRONG_CREDENTIALS,
                    "Invalid token provided[$serviceCall]", responseCode)
            400 -> ValidationError(ValidationError.Type.BAD_REQUEST, "Invalid request formed[$serviceCall]", responseCode)
            in 500..Int.MAX_VALUE -> ValidationError(ValidationError.Type.IO_ERROR, HttpError(response),
                    "Server error[$serviceCall]", responseCode)
            else -> {
                if (defaultError != null) {
                    ValidationError(defaultError, HttpError(response),
                            response.message(), responseCode)
                } else {
                    ValidationError(ValidationError.Type.UNKNOWN_ERROR, HttpError(response),
                            "Unknown error[$serviceCall]", responseCode)
                }
            }
        }
    }
}
