/*
 * Dagger module that supplies the per-account Apollo client and the HTTP cache and cache directory
 * it needs. provideCacheDir feeds provideApolloHttpCache, and that cache goes into
 * provideApolloClient along with the site's GraphQL URL, the authenticated OkHttp client and the
 * interceptors. The class and its providers are open, so a subclass can override any of them.
 */
package com.atlassian.android.confluence.core.common.apollo.di

import android.app.Application
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.atlassian.android.confluence.core.common.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.apollo.createApolloHttpCache
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.external.graphql.ApolloBreadcrumbInterceptor
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceApolloInterceptor
import dagger.Module
import dagger.Provides
import java.io.File
import okhttp3.OkHttpClient

@Module
open class ApolloModule {

    /**
     * A new breadcrumb interceptor is built for each client. Whatever get() returns is passed on
     * as is, and a null result leaves out the Sentry interceptor.
     */
    @Provides
    @AccountScope
    open fun provideApolloClient(
        site: Site,
        @Authenticated okHttpClient: OkHttpClient,
        apolloHttpCache: ApolloHttpCache,
        sentryPerformanceInterceptor: SentryPerformanceApolloInterceptor
    ): ApolloClient =
        ApolloClient(
            site.graphQLUrl,
            apolloHttpCache,
            okHttpClient,
            ApolloBreadcrumbInterceptor(),
            sentryPerformanceInterceptor.get()
        )

    @Provides
    @CacheDir
    open fun provideCacheDir(application: Application): File {
        return application.cacheDir
    }

    /**
     * Account-scoped, so each account scope opens its own cache over the directory from
     * provideCacheDir.
     */
    @Provides
    @AccountScope
    open fun provideApolloHttpCache(@CacheDir cacheDir: File): ApolloHttpCache =
        createApolloHttpCache(cacheDir)
}
