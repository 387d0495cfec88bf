/*
 * Rejects outgoing requests whose endpoint the AtlassianEndpointValidator does not accept.
 * Everything else comes from AuthInterceptor, which receives the headers provider and the
 * analytics tracker. validateRequest logs each decision with the URL, then either returns the
 * request unchanged or throws UnAuthorizedRequestException.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent
import com.atlassian.mobilekit.appchrome.plugin.network.AtlassianEndpointValidator
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import okhttp3.Request

class StrictAuthInterceptor(
    headersProvider: RequestAwareHeadersProvider,
    private val atlassianEndpointValidator: AtlassianEndpointValidator,
    analyticsTracker: AtlassianAnalyticsTracking
) : AuthInterceptor(headersProvider, analyticsTracker) {

    /**
     * Subject id reported for this interceptor, setting it apart from other AuthInterceptor
     * subclasses.
     */
    override val interceptorAnalyticsSubjectId: AnalyticsEvent.ActionSubjectId =
        AnalyticsEvent.ActionSubjectId.STRICT_AUTH_INTERCEPTOR

    @Throws(UnAuthorizedRequestException::class)
    override fun validateRequest(request: Request): Request {
        // The full URL string serves both as the log argument and as the exception message.
        val requestUrl = request.url.toUrl().toString()

        if (atlassianEndpointValidator.isValidAtlassianEndpoint(request)) {
            Sawyer.safe.d("StrictAuthNetworkingClient", "Authorized request [%1s]", requestUrl)
            return request
        } else {
            Sawyer.safe.d("StrictAuthNetworkingClient", "Unauthorized request [%1s]", requestUrl)
            throw UnAuthorizedRequestException(requestUrl)
        }
    }
}
