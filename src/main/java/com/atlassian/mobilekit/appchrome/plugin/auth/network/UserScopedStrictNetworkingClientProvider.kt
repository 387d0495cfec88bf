/*
 * Same as the user-scoped provider but without User-Agent enrichment: the application-scoped
 * client plus only the strict endpoint check as a network interceptor.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import com.atlassian.mobilekit.appchrome.Provider
import okhttp3.OkHttpClient

class UserScopedStrictNetworkingClientProvider(
    applicationScopedNetworkingClient: OkHttpClient,
    strictAuthInterceptor: StrictAuthInterceptor
) : Provider<OkHttpClient> {
    override val provided: OkHttpClient = applicationScopedNetworkingClient.newBuilder()
        .addNetworkInterceptor(strictAuthInterceptor)
        .build()
}
