/*
 * Builds the Apollo GraphQL client and its on-disk HTTP cache. The factory passes the server URL,
 * cache, OkHttp client and interceptors into one builder and registers adapters that map the
 * NUMBER and LONG custom scalars to Double and Long. The cache from createApolloHttpCache is what
 * the factory receives as apolloHttpCache.
 */
package com.atlassian.android.confluence.core.common.apollo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.atlassian.android.confluence.core.common.apollo.adapter.DoubleAdapter
import com.atlassian.android.confluence.core.common.apollo.adapter.LongAdapter
import com.atlassian.android.confluence.core.type.CustomType
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryApolloInterceptor
import java.io.File
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * 1024 * 1024 = 1,048,576 bytes, so the disk cache is capped at 1 MiB.
 */
private const val HTTP_CACHE_SIZE = 1024L * 1024L

internal fun ApolloClient(
    graphQLUrl: HttpUrl,
    apolloHttpCache: ApolloHttpCache,
    okHttpClient: OkHttpClient,
    interceptor: ApolloInterceptor,
    sentryApolloInterceptor: SentryApolloInterceptor?
): ApolloClient = ApolloClient
    .builder()
    .apply {
        serverUrl(graphQLUrl)
        httpCache(apolloHttpCache)
        okHttpClient(okHttpClient)
        addApplicationInterceptor(interceptor)
        addCustomTypeAdapter(CustomType.NUMBER, DoubleAdapter())
        addCustomTypeAdapter(CustomType.LONG, LongAdapter())

        // When this is null, no second interceptor is added; otherwise it is registered after the
        // main interceptor.
        sentryApolloInterceptor?.let { sentryInterceptor ->
            addApplicationInterceptor(sentryInterceptor)
        }
    }
    .build()

internal fun createApolloHttpCache(cacheDir: File) = ApolloHttpCache(DiskLruHttpCacheStore(cacheDir, HTTP_CACHE_SIZE))
