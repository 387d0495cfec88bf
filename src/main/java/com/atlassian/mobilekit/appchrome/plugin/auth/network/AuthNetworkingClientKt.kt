/*
 * Supports auth interceptors by reporting client-error responses and by stripping headers from a
 * response's request. For a 4xx code, the reporter reads the response's request to record the
 * host, whether Authorization and Cookie headers were present, the User-Agent values and the
 * request id. It then logs a breadcrumb and an error and sends an operational analytics event
 * carrying the header append status.
 */
@file:JvmName("AuthNetworkingClientKt")

package com.atlassian.mobilekit.appchrome.plugin.auth.network

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent.Action
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent.ActionSubject
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent.ActionSubjectId
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent.Attributes
import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent.Screen
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import okhttp3.Response

/**
 * The range is inclusive, so 400 and 499 are both reported while 3xx and 5xx are not.
 */
private val HTTP_CLIENT_ERROR_CODE_RANGE = 400..499

private const val TAG = "AuthNetworkingClient"

internal fun trackInterceptedAuthResponseClientError(
    response: Response,
    analyticsTracker: AtlassianAnalyticsTracking,
    interceptorAnalyticsSubjectId: ActionSubjectId,
    authHeadersAppendStatus: AuthHeadersAppendStatus
) {
    if (response.code in HTTP_CLIENT_ERROR_CODE_RANGE) {
        val request = response.request
        val host = request.url.host
        // Only the presence of these headers is recorded, never their values.
        val containsAutorizationHeader = request.header("Authorization") != null
        val containsCookieHeader = request.header("Cookie") != null
        // Several User-Agent headers are joined, so two values a and b give "a, b", and no header
        // gives an empty string.
        val userAgent = request.headers.values("User-Agent").joinToString(", ")
        // A missing x-request-id falls back to a fixed placeholder, so the log lines and the event
        // always carry a value.
        val requestId = response.header("x-request-id") ?: "REQUEST_ID_NOT_AVAILABLE"
        Sawyer.safe.apply {
            recordBreadcrumb("Request($requestId) failed with code (${response.code})", emptyMap())
            e(TAG, "Request($requestId) failed with code (${response.code})")
            d(TAG, "Logging response failed event for host [ %1s ] with status code [ %2d ]", host, response.code)
        }
        analyticsTracker.screenTracker(Screen.UNKNOWN.flag)
            .operational()
            .action(Action.RECEIVED.flag, ActionSubject.NETWORK_RESPONSE.flag)
            .setSubjectId(interceptorAnalyticsSubjectId.flag)
            .setAttributes(
                mapOf(
                    Attributes.HOST.flag to host,
                    Attributes.STATUS_CODE.flag to response.code,
                    Attributes.CONTAINS_AUTHORIZATION_HEADER.flag to containsAutorizationHeader,
                    Attributes.CONTAINS_COOKIE_HEADER.flag to containsCookieHeader,
                    Attributes.AUTH_HEADERS_APPEND_STATUS.flag to authHeadersAppendStatus.flag,
                    Attributes.USER_AGENT.flag to userAgent,
                    Attributes.REQUEST_ID.flag to requestId
                )
            )
            .log()
    }
}

/**
 * Returns a copy of the response whose request lacks each named header. Other response fields
 * carry over through the builder, and names not present in the request are ignored.
 */
internal fun Response.removingHeadersFromRequest(headerNames: Set<String>): Response {
    val newRequest = request.newBuilder().apply {
        headerNames.forEach {
            removeHeader(it)
        }
    }.build()

    return newBuilder().request(newRequest).build()
}
