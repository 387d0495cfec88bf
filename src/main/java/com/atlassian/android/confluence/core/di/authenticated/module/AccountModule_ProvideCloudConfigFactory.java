/*
 * Builds a CloudConfig from the current Site and an OkHttpClient by delegating to
 * AccountModule.provideCloudConfig. Both dependencies come from providers that are read on every
 * get call. The factory stores only the module and the two providers and keeps no CloudConfig
 * between calls.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.fabric.common.CloudConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AccountModule_ProvideCloudConfigFactory implements Factory<CloudConfig> {
  private final AccountModule module;

  private final Provider<Site> siteProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AccountModule_ProvideCloudConfigFactory(AccountModule module,
      Provider<Site> siteProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The site provider is queried before the HTTP client provider, following the order of the
   * arguments.
   */
  @Override
  public CloudConfig get() {
    return provideCloudConfig(
        module,
        siteProvider.get(),
        okHttpClientProvider.get());
  }

  public static AccountModule_ProvideCloudConfigFactory create(AccountModule module,
      Provider<Site> siteProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AccountModule_ProvideCloudConfigFactory(module, siteProvider, okHttpClientProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null for this site and client pair.
   */
  public static CloudConfig provideCloudConfig(AccountModule instance, Site site,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudConfig(site, okHttpClient));
  }
}
