/*
 * Merges read and write access, and holds the shared client, with 30-second read and write
 * timeouts, from which HttpClientProviderImpl starts its default builder.
 */
package com.atlassian.mobilekit.networking.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

interface HttpClientProvider : ReadableHttpClientProvider, WritableHttpClientProvider {
    companion object {
        @Suppress("PropertyName")
        internal val globalDefaultHttpClient: OkHttpClient =
            OkHttpClient.Builder().apply {
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
            }.build()
    }
}
