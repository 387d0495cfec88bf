/*
 * Builds the account's OkHttp clients and Retrofit instances. Each authenticated client is the
 * incoming client passed through configInterceptors. The @Authenticated client and the Site feed
 * one shared Retrofit.Builder. That builder yields the plain Retrofit and, combined with the
 * client again, the timeout variant.
 */
package com.atlassian.android.confluence.core.di.authenticated

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.common.network.qualifier.AuthenticatedStrictClient
import com.atlassian.android.confluence.core.common.network.qualifier.RetrofitWithSiteUrl
import com.atlassian.android.confluence.core.common.network.qualifier.RetrofitWithTimeout
import com.atlassian.android.confluence.core.common.network.retrofit.RestFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit

open class RestModule {

    /**
     * Returns a new client rebuilt with the debug and content-type interceptors, rather than the
     * client passed in.
     */
    @Authenticated
    open fun provideAuthenticatedOkHttpClient(
        userScopedNetworkingClient: OkHttpClient
    ): OkHttpClient =
        userScopedNetworkingClient.configInterceptors()

    /**
     * Applies the same interceptor setup as the authenticated client, but starting from the strict
     * client.
     */
    @AuthenticatedStrictClient
    open fun provideAuthenticatedStrictOkHttpClient(
        userScopedStrictNetworkingClient: OkHttpClient
    ): OkHttpClient =
        userScopedStrictNetworkingClient.configInterceptors()

    @AccountScope
    open fun provideRetrofitBuilder(
        site: Site,
        @Authenticated okHttpClient: OkHttpClient
    ): Retrofit.Builder = RestFactory.generateConnieRetrofitBuilder(
        site,
        okHttpClient
    )

    /**
     * Both this Retrofit and the timeout variant start from the one builder provided above.
     */
    @AccountScope
    open fun provideRetrofit(builder: Retrofit.Builder): Retrofit = builder.build()

    @RetrofitWithTimeout
    @AccountScope
    open fun provideRetrofitWithTimeout(
        builder: Retrofit.Builder,
        @Authenticated okHttpClient: OkHttpClient
    ): Retrofit =
        RestFactory.generateConnieRetrofitInstanceWithTimeout(
            builder, okHttpClient
        )

    /**
     * A builder of its own, so the shared builder keeps the rest url as its base url.
     */
    @RetrofitWithSiteUrl
    @AccountScope
    open fun provideRetrofitWithSiteUrl(
        site: Site,
        @Authenticated okHttpClient: OkHttpClient
    ): Retrofit = RestFactory.generateConnieRetrofitBuilder(site, okHttpClient)
        .baseUrl(site.siteUrl)
        .build()
}
