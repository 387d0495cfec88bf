/*
 * Adds headers to every request sent through the OkHttp client it is installed on. The request is
 * copied through newBuilder, so the original is left unchanged. A fixed Accept-Language header is
 * merged with whatever the HeadersProvider returns at call time, and the result is passed down the
 * chain.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.restkit.HeadersProvider
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class HeadersInterceptor(private val headersProvider: HeadersProvider) : Interceptor {

    /**
     * The locale is read once, when the interceptor is built, so later changes to the default
     * locale do not reach this header.
     */
    private val defaultHeaders = mapOf(
        "Accept-Language" to Locale.getDefault().toLanguageTag()
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequestBuilder = originalRequest.newBuilder()
        addNotificationsHeaders(newRequestBuilder)
        return chain.proceed(newRequestBuilder.build())
    }

    private fun addNotificationsHeaders(requestBuilder: Request.Builder) =
        requestBuilder.apply {
            (defaultHeaders + headersProvider.headers).forEach {
                addHeader(it.key, it.value)
            }
        }
}
