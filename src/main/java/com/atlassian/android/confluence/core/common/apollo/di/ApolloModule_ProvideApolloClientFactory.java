/*
 * Supplies the ApolloClient to Dagger by resolving the site, the OkHttp client, the HTTP cache and
 * the Sentry performance interceptor from their providers, then handing them to
 * ApolloModule.provideApolloClient. The instance path (get) and the static path
 * (provideApolloClient) end in the same module call. Any change to that module method's parameters
 * must therefore be mirrored in both paths, in the constructor and in create.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.cache.http.ApolloHttpCache;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceApolloInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApolloModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final ApolloModule module;

  private final Provider<Site> siteProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApolloHttpCache> apolloHttpCacheProvider;

  private final Provider<SentryPerformanceApolloInterceptor> sentryPerformanceInterceptorProvider;

  public ApolloModule_ProvideApolloClientFactory(ApolloModule module,
      Provider<Site> siteProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApolloHttpCache> apolloHttpCacheProvider,
      Provider<SentryPerformanceApolloInterceptor> sentryPerformanceInterceptorProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apolloHttpCacheProvider = apolloHttpCacheProvider;
    this.sentryPerformanceInterceptorProvider = sentryPerformanceInterceptorProvider;
  }

  @Override
  public ApolloClient get() {
    // Each call resolves all four providers afresh, in argument order. Whether the same objects
    // come back depends on how those providers are scoped, not on this factory.
    return provideApolloClient(module, siteProvider.get(), okHttpClientProvider.get(),
        apolloHttpCacheProvider.get(), sentryPerformanceInterceptorProvider.get());
  }

  public static ApolloModule_ProvideApolloClientFactory create(ApolloModule module,
      Provider<Site> siteProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApolloHttpCache> apolloHttpCacheProvider,
      Provider<SentryPerformanceApolloInterceptor> sentryPerformanceInterceptorProvider) {
    return new ApolloModule_ProvideApolloClientFactory(module, siteProvider, okHttpClientProvider, apolloHttpCacheProvider, sentryPerformanceInterceptorProvider);
  }

  public static ApolloClient provideApolloClient(ApolloModule instance, Site site,
      OkHttpClient okHttpClient, ApolloHttpCache apolloHttpCache,
      SentryPerformanceApolloInterceptor sentryPerformanceApolloInterceptor) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so a null client fails here instead of later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(site, okHttpClient, apolloHttpCache, sentryPerformanceApolloInterceptor));
  }
}
