/*
 * Supplies ShortenerDispatchDelegate instances by combining a URL shortener, shortlink analytics,
 * an Android Context and a DeepLinkDispatchDelegate. The four dependencies stay as Providers until
 * get(), which resolves them in order and passes them to newInstance, the only place in this
 * factory where the constructor is called. The rest of the graph uses create to build the factory
 * from those Providers.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink;

import android.content.Context;

import com.atlassian.android.urlshortener.AtlassianURLShortener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortenerDispatchDelegate_Factory implements Factory<ShortenerDispatchDelegate> {
  private final Provider<AtlassianURLShortener> atlassianURLShortenerProvider;

  private final Provider<ShortlinkAnalytics> shortlinkAnalyticsProvider;

  private final Provider<Context> contextProvider;

  /**
   * This Provider is resolved lazily, so the DeepLinkDispatchDelegate that gets wrapped is looked
   * up only when a ShortenerDispatchDelegate is actually requested.
   */
  private final Provider<DeepLinkDispatchDelegate> deepLinkDispatchDelegateProvider;

  public ShortenerDispatchDelegate_Factory(
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider,
      Provider<ShortlinkAnalytics> shortlinkAnalyticsProvider, Provider<Context> contextProvider,
      Provider<DeepLinkDispatchDelegate> deepLinkDispatchDelegateProvider) {
    this.atlassianURLShortenerProvider = atlassianURLShortenerProvider;
    this.shortlinkAnalyticsProvider = shortlinkAnalyticsProvider;
    this.contextProvider = contextProvider;
    this.deepLinkDispatchDelegateProvider = deepLinkDispatchDelegateProvider;
  }

  @Override
  public ShortenerDispatchDelegate get() {
    // All four Provider.get() calls run before the constructor on every invocation, so an
    // exception from any of them aborts creation of the delegate.
    return newInstance(atlassianURLShortenerProvider.get(), shortlinkAnalyticsProvider.get(), contextProvider.get(), deepLinkDispatchDelegateProvider.get());
  }

  public static ShortenerDispatchDelegate_Factory create(
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider,
      Provider<ShortlinkAnalytics> shortlinkAnalyticsProvider, Provider<Context> contextProvider,
      Provider<DeepLinkDispatchDelegate> deepLinkDispatchDelegateProvider) {
    return new ShortenerDispatchDelegate_Factory(atlassianURLShortenerProvider, shortlinkAnalyticsProvider, contextProvider, deepLinkDispatchDelegateProvider);
  }

  public static ShortenerDispatchDelegate newInstance(AtlassianURLShortener atlassianURLShortener,
      ShortlinkAnalytics shortlinkAnalytics, Context context,
      DeepLinkDispatchDelegate deepLinkDispatchDelegate) {
    return new ShortenerDispatchDelegate(atlassianURLShortener, shortlinkAnalytics, context, deepLinkDispatchDelegate);
  }
}
