/*
 * Holds an Apollo Sentry interceptor as Enabled, or none as Disabled. get() returns the wrapped
 * interceptor for Enabled and null for Disabled.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import com.apollographql.apollo.interceptor.ApolloInterceptor

sealed class SentryPerformanceApolloInterceptor {

    data class Enabled(val interceptor: SentryApolloInterceptor) : SentryPerformanceApolloInterceptor()
    object Disabled : SentryPerformanceApolloInterceptor()

    fun get(): SentryApolloInterceptor? = if (this is Enabled) interceptor else null
}
