/*
 * Adds the app name/version string as a User-Agent header, but only on requests the
 * AtlassianEndpointValidator accepts and only when that string is present. Every other request
 * passes through unchanged.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import com.atlassian.mobilekit.appchrome.plugin.network.AtlassianEndpointValidator
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Enriches the user agent of HTTP request.
 */
class UserAgentEnrichmentInterceptor(
    appInfo: AppInfo,
    private val atlassianEndpointValidator: AtlassianEndpointValidator
) : Interceptor {

    /**
     * Read once at construction; null turns enrichment off for every request.
     */
    private val appNameVersion = appInfo.appNameVersionCombo

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain
        .proceed(enrichUserAgent(chain.request()))

    private fun enrichUserAgent(request: Request): Request {
        // addHeader appends, so a User-Agent already on the request is kept alongside this one.
        return if (atlassianEndpointValidator.isValidAtlassianEndpoint(request) && appNameVersion != null) {
            request
                .newBuilder()
                .addHeader("User-Agent", appNameVersion)
                .build()
        } else {
            request
        }
    }
}
