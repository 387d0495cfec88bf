/*
 * Builds an OkHttp logging interceptor that sends each HTTP log line to Sawyer's verbose channel
 * under the TAG below.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptorCreator {
    fun create(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { Sawyer.unsafe.v(TAG, it) }
        // HEADERS level logs request and response lines with their headers, but no bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS)
        return interceptor
    }

    companion object {
        const val TAG = "MediaLoggingInterceptor"
    }
}
