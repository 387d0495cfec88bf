/*
 * Produces the CloudConfig binding for notifications by passing the current Site, a notification
 * base URL string and an OkHttpClient to NotificationsModule.provideCloudConfig. All three
 * Providers are resolved on each get, and the module's result is checked for null before it is
 * handed on.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.mobilekit.fabric.common.CloudConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NotificationsModule_ProvideCloudConfigFactory implements Factory<CloudConfig> {
  private final NotificationsModule module;

  private final Provider<Site> siteProvider;

  private final Provider<String> notificationBaseUrlProvider;

  private final Provider<OkHttpClient> networkClientProvider;

  public NotificationsModule_ProvideCloudConfigFactory(NotificationsModule module,
      Provider<Site> siteProvider, Provider<String> notificationBaseUrlProvider,
      Provider<OkHttpClient> networkClientProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.notificationBaseUrlProvider = notificationBaseUrlProvider;
    this.networkClientProvider = networkClientProvider;
  }

  /**
   * Resolves site, base URL and client in that order on every call and caches nothing, so each
   * request runs the module method again.
   */
  @Override
  public CloudConfig get() {
    return provideCloudConfig(module, siteProvider.get(), notificationBaseUrlProvider.get(), networkClientProvider.get());
  }

  public static NotificationsModule_ProvideCloudConfigFactory create(NotificationsModule module,
      Provider<Site> siteProvider, Provider<String> notificationBaseUrlProvider,
      Provider<OkHttpClient> networkClientProvider) {
    return new NotificationsModule_ProvideCloudConfigFactory(module, siteProvider, notificationBaseUrlProvider, networkClientProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a missing config fails at
   * injection time rather than later, where the config is used.
   */
  public static CloudConfig provideCloudConfig(NotificationsModule instance, Site site,
      String notificationBaseUrl, OkHttpClient networkClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudConfig(site, notificationBaseUrl, networkClient));
  }
}
