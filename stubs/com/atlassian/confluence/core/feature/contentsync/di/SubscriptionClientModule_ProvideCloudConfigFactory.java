// Stand-in for the content-sync client's Dagger factory, which is not served: calls
// SubscriptionClientModule.provideCloudConfig with the current values of its providers.
package com.atlassian.confluence.core.feature.contentsync.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionClientModule_ProvideCloudConfigFactory implements Factory<CloudConfig> {
  private final SubscriptionClientModule module;

  private final Provider<Site> siteProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SubscriptionClientModule_ProvideCloudConfigFactory(SubscriptionClientModule module, Provider<Site> siteProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CloudConfig get() {
    return provideCloudConfig(module, siteProvider.get(), okHttpClientProvider.get());
  }

  public static SubscriptionClientModule_ProvideCloudConfigFactory create(SubscriptionClientModule module, Provider<Site> siteProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new SubscriptionClientModule_ProvideCloudConfigFactory(module, siteProvider, okHttpClientProvider);
  }

  public static CloudConfig provideCloudConfig(SubscriptionClientModule instance, Site site, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudConfig(site, okHttpClient));
  }
}
