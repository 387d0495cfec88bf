/*
 * Builds one OkHttpClient at construction from the default base builder, chosen by
 * HttpClientKey.DefaultKey, and exposes it as the provided value. Application interceptors are
 * added in a fixed order: NoSuchElementExceptionInterceptor always, then a Sentry tracing
 * interceptor only when performance monitoring is enabled. A headers network interceptor follows
 * only when a headers provider is configured. All configuration is read once, so later changes to
 * either config do not affect the client.
 */
package com.atlassian.mobilekit.appchrome.plugin.network

import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.plugin.auth.network.NoSuchElementExceptionInterceptor
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfig
import com.atlassian.mobilekit.appchrome.plugin.sentry.SanitizeUrlBeforeSpanCallback
import com.atlassian.mobilekit.networking.http.HttpClientKey
import com.atlassian.mobilekit.networking.http.HttpClientProvider
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderInterceptor
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderMethod
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import okhttp3.OkHttpClient

class ApplicationScopedNetworkingClientProvider(
    mobilekitConfiguration: MobilekitConfiguration,
    appChromeGlobalConfig: AppChromeGlobalConfig,
) : Provider<OkHttpClient> {

    /**
     * Built eagerly when the provider is constructed, and the same client instance is returned on
     * every read.
     */
    override val provided: OkHttpClient = HttpClientProvider()
        .getHttpClientBaseBuilder(HttpClientKey.DefaultKey).apply {
            addInterceptor(NoSuchElementExceptionInterceptor())
            // Added after the first interceptor, so OkHttp runs it inside
            // NoSuchElementExceptionInterceptor.
            if (appChromeGlobalConfig.sentryPerformanceMonitoring) {
                // Span URLs pass through the configuration's urlSanitizer before they are
                // recorded.
                addInterceptor(SentryOkHttpInterceptor(beforeSpan = SanitizeUrlBeforeSpanCallback(mobilekitConfiguration.urlSanitizer)))
            }
        }
        .apply {
            // A null headers provider leaves the client with no header interceptor.
            mobilekitConfiguration.applicationScopedNetworkClientHeadersProvider?.let {
                // As a network interceptor, it runs for each request that goes over the wire,
                // including redirect follow-ups.
                addNetworkInterceptor(HeadersProviderInterceptor(it, HeadersProviderMethod.ADD))
            }
        }
        .build()
}
