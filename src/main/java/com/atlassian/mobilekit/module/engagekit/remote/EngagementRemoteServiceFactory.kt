/*
 * Builds the remote service by pairing the config with a Retrofit builder. That builder carries a
 * Gson converter and an HTTP client that injects headers, and both go to
 * EngagementRetrofitService.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import com.atlassian.mobilekit.module.engagekit.remote.retrofit.EngagementRetrofitService
import com.atlassian.mobilekit.networking.http.HttpClientProvider
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderInterceptor
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderMethod
import com.atlassian.mobilekit.restkit.HeadersProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class EngagementRemoteServiceFactory {
    companion object {
        fun createService(
            config: EngagementRemoteServiceConfig,
            headersProvider: HeadersProvider
        ): EngagementPlatformRemoteService {
            return EngagementRetrofitService(
                config,
                retrofitBuilder(headersProvider)
            )
        }

        /**
         * Each call creates a fresh HttpClientProvider and client. The interceptor applies the
         * given provider's headers in HeadersProviderMethod.REPLACE mode.
         */
        private fun retrofitBuilder(
            headersProvider: HeadersProvider
        ): Retrofit.Builder {
            // The builder is returned unbuilt and without a base URL, which Retrofit needs before
            // build() succeeds.
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(
                    HttpClientProvider().getHttpClientBaseBuilder()
                        .addInterceptor(
                            HeadersProviderInterceptor(headersProvider, HeadersProviderMethod.REPLACE)
                        ).build()
                )
        }
    }
}
