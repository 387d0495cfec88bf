/*
 * Base OkHttp interceptor that attaches auth headers only to requests a subclass accepts through
 * validateRequest. If validation throws, the request proceeds unchanged and is tagged
 * UNAUTHORIZED_REQUEST. Otherwise the provider's headers are added, and the status records whether
 * any were added. Every response then goes to trackInterceptedAuthResponseClientError, which
 * reports only 4xx codes under the subclass's analytics subject id.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class AuthInterceptor(
    private val headersProvider: RequestAwareHeadersProvider,
    private val analyticsTracker: AtlassianAnalyticsTracking
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val (response, authHeadersAppendStatus) = runCatching {
            validateRequest(chain.request())
        }.map {
            handleAuthorizedRequest(chain)
        }.getOrElse {
            // Rejected requests go out exactly as received, with no auth headers.
            Pair(chain.proceed(chain.request()), AuthHeadersAppendStatus.UNAUTHORIZED_REQUEST)
        }

        trackInterceptedAuthResponseClientError(response, analyticsTracker, interceptorAnalyticsSubjectId, authHeadersAppendStatus)

        return response
    }

    @Throws(UnAuthorizedRequestException::class)
    internal abstract fun validateRequest(request: Request): Request

    internal abstract val interceptorAnalyticsSubjectId: AnalyticsEvent.ActionSubjectId

    private fun handleAuthorizedRequest(chain: Interceptor.Chain): Pair<Response, AuthHeadersAppendStatus> {
        // Add auth headers
        val builder = chain.request().newBuilder()
        // The provider may return an empty map, for example on a fatal auth error, and the request
        // still proceeds. That case is tagged ADD_AUTH_HEADERS_FAILED.
        val addedHeaders = headersProvider.getHeaders(chain.request())
        addedHeaders.forEach { (key, value) ->
            builder.addHeader(key, value)
            Sawyer.safe.d("AuthNetworkingClient", "Adding [%1s] header to request", key)
        }

        // Proceed
        val response = chain.proceed(builder.build())

        // On a redirect, strip the added headers from the response's request so they are not forwarded
        if (response.isRedirect) {
            // The status is derived as in the non-redirect branch; only the returned response's
            // request differs.
            return response.removingHeadersFromRequest(addedHeaders.keys) to
                if (addedHeaders.isNotEmpty()) {
                    AuthHeadersAppendStatus.SUCCESS
                } else {
                    AuthHeadersAppendStatus.ADD_AUTH_HEADERS_FAILED
                }
        } else {
            return response to
                if (addedHeaders.isNotEmpty()) {
                    AuthHeadersAppendStatus.SUCCESS
                } else {
                    AuthHeadersAppendStatus.ADD_AUTH_HEADERS_FAILED
                }
        }
    }
}
