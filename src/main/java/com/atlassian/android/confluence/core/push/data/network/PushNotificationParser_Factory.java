/*
 * Supplies PushNotificationParser instances to dependency injection: get() reads a Site from the
 * stored provider and hands it to newInstance, which calls the parser constructor.
 */
package com.atlassian.android.confluence.core.push.data.network;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationParser_Factory implements Factory<PushNotificationParser> {
  private final Provider<Site> siteProvider;

  public PushNotificationParser_Factory(Provider<Site> siteProvider) {
    this.siteProvider = siteProvider;
  }

  @Override
  public PushNotificationParser get() {
    // Each call builds a new parser around whatever Site the provider returns at that moment.
    return newInstance(siteProvider.get());
  }

  public static PushNotificationParser_Factory create(Provider<Site> siteProvider) {
    return new PushNotificationParser_Factory(siteProvider);
  }

  public static PushNotificationParser newInstance(Site site) {
    return new PushNotificationParser(site);
  }
}
