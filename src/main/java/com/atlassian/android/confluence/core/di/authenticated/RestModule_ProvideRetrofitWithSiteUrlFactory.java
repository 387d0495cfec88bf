/*
 * Provides a Retrofit instance by delegating to RestModule.provideRetrofitWithSiteUrl with the
 * current Site and OkHttpClient. get resolves the site provider before the HTTP client provider.
 * The module method decides how the two are combined into the returned Retrofit.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestModule_ProvideRetrofitWithSiteUrlFactory implements Factory<Retrofit> {
  private final RestModule module;

  private final Provider<Site> siteProvider;

  /**
   * Held unresolved, like the site provider. Each get call may receive a different client unless
   * the binding behind this provider is scoped.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RestModule_ProvideRetrofitWithSiteUrlFactory(RestModule module,
      Provider<Site> siteProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitWithSiteUrl(module, siteProvider.get(), okHttpClientProvider.get());
  }

  public static RestModule_ProvideRetrofitWithSiteUrlFactory create(RestModule module,
      Provider<Site> siteProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideRetrofitWithSiteUrlFactory(module, siteProvider, okHttpClientProvider);
  }

  /**
   * The module result passes through checkNotNullFromProvides, which throws if it is null.
   */
  public static Retrofit provideRetrofitWithSiteUrl(RestModule instance, Site site,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitWithSiteUrl(site, okHttpClient));
  }
}
