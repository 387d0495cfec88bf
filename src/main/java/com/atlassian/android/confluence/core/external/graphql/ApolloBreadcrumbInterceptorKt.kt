/*
 * Supplies the interceptor's log tag and a helper that reads x-request-id from a response's HTTP
 * response, yielding "--NA--" if either is absent.
 */
@file:JvmName("ApolloBreadcrumbInterceptorKt")

package com.atlassian.android.confluence.core.external.graphql

import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorResponse

internal const val TAG = "ApolloBreadcrumbInterceptor"

internal fun InterceptorResponse.requestId() =
    httpResponse
        .map { it.header("x-request-id") ?: "--NA--" }
        .or("--NA--")
