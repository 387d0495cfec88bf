package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.fabric.common.CloudConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the CloudConfig built from an OkHttpClient and a Site. Both are fetched every time get
 * runs, so the config follows whatever those providers return at that moment.
 */
public final class SiteEmojiModule_ProvideFabricCloudConfigFactory implements Factory<CloudConfig> {
  private final SiteEmojiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Site> siteProvider;

  public SiteEmojiModule_ProvideFabricCloudConfigFactory(SiteEmojiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Site> siteProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public CloudConfig get() {
    return provideFabricCloudConfig(module, okHttpClientProvider.get(), siteProvider.get());
  }

  public static SiteEmojiModule_ProvideFabricCloudConfigFactory create(SiteEmojiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Site> siteProvider) {
    return new SiteEmojiModule_ProvideFabricCloudConfigFactory(module, okHttpClientProvider, siteProvider);
  }

  /**
   * If provideFabricCloudConfig returns null, this throws NullPointerException instead of letting
   * the null reach dependents.
   */
  public static CloudConfig provideFabricCloudConfig(SiteEmojiModule instance,
      OkHttpClient okHttpClient, Site site) {
    return Preconditions.checkNotNullFromProvides(instance.provideFabricCloudConfig(okHttpClient, site));
  }
}
