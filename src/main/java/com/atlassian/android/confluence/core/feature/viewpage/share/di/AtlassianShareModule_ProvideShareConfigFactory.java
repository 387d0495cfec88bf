/*
 * Builds the ShareConfig by delegating to AtlassianShareModule.provideShareConfig. The factory
 * holds the module plus providers for an OkHttpClient, the Site, a ShareUserProvider and
 * AtlassianUserTracking. On each call, get resolves all four and passes them in that order to the
 * static provideShareConfig, which rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.elements.share.ShareConfig;
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AtlassianShareModule_ProvideShareConfigFactory   implements Factory<ShareConfig> {
  private final AtlassianShareModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Site> siteProvider;

  /**
   * Holds a Provider of ShareUserProvider. get unwraps one level and passes the ShareUserProvider
   * itself to the module.
   */
  private final Provider<ShareUserProvider> shareUserProvider;

  private final Provider<AtlassianUserTracking> analyticsTrackingProvider;

  public AtlassianShareModule_ProvideShareConfigFactory(AtlassianShareModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Site> siteProvider,
      Provider<ShareUserProvider> shareUserProvider,
      Provider<AtlassianUserTracking> analyticsTrackingProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.siteProvider = siteProvider;
    this.shareUserProvider = shareUserProvider;
    this.analyticsTrackingProvider = analyticsTrackingProvider;
  }

  @Override
  public ShareConfig get() {
    // Providers are resolved left to right, so if an earlier provider throws, the later ones are
    // never asked.
    return provideShareConfig(module, okHttpClientProvider.get(), siteProvider.get(), shareUserProvider.get(), analyticsTrackingProvider.get());
  }

  public static AtlassianShareModule_ProvideShareConfigFactory create(AtlassianShareModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Site> siteProvider,
      Provider<ShareUserProvider> shareUserProvider,
      Provider<AtlassianUserTracking> analyticsTrackingProvider) {
    return new AtlassianShareModule_ProvideShareConfigFactory(module, okHttpClientProvider, siteProvider, shareUserProvider, analyticsTrackingProvider);
  }

  public static ShareConfig provideShareConfig(AtlassianShareModule instance,
      OkHttpClient okHttpClient, Site site, ShareUserProvider shareUserProvider,
      AtlassianUserTracking analyticsTracking) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this path never hands a null ShareConfig to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideShareConfig(okHttpClient, site, shareUserProvider, analyticsTracking));
  }
}
