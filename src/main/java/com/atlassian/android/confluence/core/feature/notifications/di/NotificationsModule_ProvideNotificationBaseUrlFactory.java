/*
 * Provides a String for injection by passing the Site from its provider to
 * NotificationsModule.provideNotificationBaseUrl. get() reads the Site on each call, so the value
 * always comes from whatever Site the provider gives at that moment.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationBaseUrlFactory implements Factory<String> {
  private final NotificationsModule module;

  private final Provider<Site> siteProvider;

  public NotificationsModule_ProvideNotificationBaseUrlFactory(NotificationsModule module,
      Provider<Site> siteProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
  }

  @Override
  public String get() {
    return provideNotificationBaseUrl(module, siteProvider.get());
  }

  public static NotificationsModule_ProvideNotificationBaseUrlFactory create(
      NotificationsModule module, Provider<Site> siteProvider) {
    return new NotificationsModule_ProvideNotificationBaseUrlFactory(module, siteProvider);
  }

  public static String provideNotificationBaseUrl(NotificationsModule instance, Site site) {
    // The module's String is checked for null here, so a missing value fails with a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationBaseUrl(site));
  }
}
