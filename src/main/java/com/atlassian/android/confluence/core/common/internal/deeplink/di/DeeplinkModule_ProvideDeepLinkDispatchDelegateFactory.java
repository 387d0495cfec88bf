/*
 * Creates the DeepLinkDispatchDelegate from six dependencies through the
 * provideDeepLinkDispatchDelegate method of a DeeplinkModule. The constructor and create only
 * store the module and the six Providers. get() resolves each Provider in the declared order, then
 * calls the static provideDeepLinkDispatchDelegate, which forwards the values to the module and
 * rejects a null result. Because that static method takes plain objects, callers can also supply
 * objects that are already built without going through Providers.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink.di;

import android.content.Context;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchDelegate;
import com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkAnalytics;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider;
import com.atlassian.android.urlshortener.AtlassianURLShortener;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkModule_ProvideDeepLinkDispatchDelegateFactory implements Factory<DeepLinkDispatchDelegate> {
  private final DeeplinkModule module;

  private final Provider<ContentActionProvider> contentActionProvider;

  private final Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider;

  /**
   * This Context comes through its own Provider like the other dependencies, so the Context the
   * module receives is set by how that Provider is bound.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<AtlassianURLShortener> atlassianURLShortenerProvider;

  private final Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider;

  private final Provider<ShortlinkAnalytics> shortlinkAnalyticsProvider;

  public DeeplinkModule_ProvideDeepLinkDispatchDelegateFactory(DeeplinkModule module,
      Provider<ContentActionProvider> contentActionProvider,
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider,
      Provider<Context> applicationContextProvider,
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider,
      Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider,
      Provider<ShortlinkAnalytics> shortlinkAnalyticsProvider) {
    this.module = module;
    this.contentActionProvider = contentActionProvider;
    this.apdexTrackerProvider = apdexTrackerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.atlassianURLShortenerProvider = atlassianURLShortenerProvider;
    this.deeplinkAnalyticsProvider = deeplinkAnalyticsProvider;
    this.shortlinkAnalyticsProvider = shortlinkAnalyticsProvider;
  }

  @Override
  public DeepLinkDispatchDelegate get() {
    // All six Provider.get() calls happen on every invocation with no caching, in the order of the
    // module method's parameters. An exception from any Provider stops the build before the module
    // is reached.
    return provideDeepLinkDispatchDelegate(module, contentActionProvider.get(), apdexTrackerProvider.get(), applicationContextProvider.get(), atlassianURLShortenerProvider.get(), deeplinkAnalyticsProvider.get(), shortlinkAnalyticsProvider.get());
  }

  public static DeeplinkModule_ProvideDeepLinkDispatchDelegateFactory create(DeeplinkModule module,
      Provider<ContentActionProvider> contentActionProvider,
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider,
      Provider<Context> applicationContextProvider,
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider,
      Provider<DeeplinkAnalytics> deeplinkAnalyticsProvider,
      Provider<ShortlinkAnalytics> shortlinkAnalyticsProvider) {
    return new DeeplinkModule_ProvideDeepLinkDispatchDelegateFactory(module, contentActionProvider, apdexTrackerProvider, applicationContextProvider, atlassianURLShortenerProvider, deeplinkAnalyticsProvider, shortlinkAnalyticsProvider);
  }

  /**
   * This method is public and static so the module call can be made with objects already in hand.
   * The arguments pass through unchanged and in the same order to
   * DeeplinkModule.provideDeepLinkDispatchDelegate.
   */
  public static DeepLinkDispatchDelegate provideDeepLinkDispatchDelegate(DeeplinkModule module,
      ContentActionProvider contentActionProvider, ConfluenceSessionApdexTracker apdexTracker,
      Context applicationContext, AtlassianURLShortener atlassianURLShortener,
      DeeplinkAnalytics deeplinkAnalytics, ShortlinkAnalytics shortlinkAnalytics) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // either returns a non-null delegate or throws.
    return Preconditions.checkNotNullFromProvides(module.provideDeepLinkDispatchDelegate(contentActionProvider, apdexTracker, applicationContext, atlassianURLShortener, deeplinkAnalytics, shortlinkAnalytics));
  }
}
