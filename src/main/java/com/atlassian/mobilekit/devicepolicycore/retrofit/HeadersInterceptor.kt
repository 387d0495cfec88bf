package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.restkit.HeadersProvider

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the provider's headers to every outgoing request, asking the provider again on each call.
 */
internal class HeadersInterceptor(private val headersProvider: HeadersProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // A new builder is used because OkHttp requests are immutable.
        addAuthHeaders(requestBuilder)

        val request = requestBuilder.build()
        return chain.proceed(request)
    }

    private fun addAuthHeaders(requestBuilder: Request.Builder): Request.Builder {
        try {
            val headers = headersProvider.getHeaders()
            // addHeader appends, so a header already present on the request is kept alongside the
            // new value rather than replaced.
            for (entry in headers.entries) {
                requestBuilder.addHeader(entry.key, entry.value)
            }
        } catch (e: Exception) {
            // Rewrapping as IOException lets OkHttp report the failure as a failed call. The
            // fallback message covers exceptions without one.
            throw IOException(e.message ?: "Error adding Auth headers")
        }
        return requestBuilder
    }
}
