/*
 * Copies each request, sets every configured header with header, which replaces any earlier value
 * under that name, and sends the copy on down the chain.
 */
package com.atlassian.mobilekit.module.featureflags.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the given headers on every request.
 */
internal class HeadersInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
        return chain.proceed(request)
    }
}
