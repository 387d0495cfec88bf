/*
 * Derives a client from the application-scoped one, adding the strict endpoint check and then
 * User-Agent enrichment as network interceptors, which run in that order. newBuilder keeps the
 * shared connection pool and dispatcher.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import com.atlassian.mobilekit.appchrome.Provider
import okhttp3.OkHttpClient

class UserScopedNetworkingClientProvider(
    applicationScopedNetworkingClient: OkHttpClient,
    strictAuthInterceptor: StrictAuthInterceptor,
    userAgentEnrichmentInterceptor: UserAgentEnrichmentInterceptor
) : Provider<OkHttpClient> {
    override val provided: OkHttpClient = applicationScopedNetworkingClient.newBuilder()
        .addNetworkInterceptor(strictAuthInterceptor)
        .addNetworkInterceptor(userAgentEnrichmentInterceptor)
        .build()
}
