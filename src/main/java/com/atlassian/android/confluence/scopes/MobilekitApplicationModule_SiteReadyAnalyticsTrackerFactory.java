/*
 * Exposes SiteReadyAnalyticsTracker through the module's siteReadyAnalyticsTracker method, fed
 * with a DefaultSiteReadyAnalyticsTracker. Control runs from get() to implProvider, then into the
 * static helper, which invokes the module and insists the result is non-null. No instance is kept
 * here, so reuse across calls depends on the providers passed in.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.DefaultSiteReadyAnalyticsTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.SiteReadyAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_SiteReadyAnalyticsTrackerFactory implements Factory<SiteReadyAnalyticsTracker> {
  private final MobilekitApplicationModule module;

  /**
   * Provider for the default tracker; fetched anew on each get().
   */
  private final Provider<DefaultSiteReadyAnalyticsTracker> implProvider;

  public MobilekitApplicationModule_SiteReadyAnalyticsTrackerFactory(
      MobilekitApplicationModule module,
      Provider<DefaultSiteReadyAnalyticsTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SiteReadyAnalyticsTracker get() {
    return siteReadyAnalyticsTracker(module, implProvider.get());
  }

  public static MobilekitApplicationModule_SiteReadyAnalyticsTrackerFactory create(
      MobilekitApplicationModule module,
      Provider<DefaultSiteReadyAnalyticsTracker> implProvider) {
    return new MobilekitApplicationModule_SiteReadyAnalyticsTrackerFactory(module, implProvider);
  }

  /**
   * Callable without a factory; a null from the module becomes a NullPointerException instead of a
   * null injection.
   */
  public static SiteReadyAnalyticsTracker siteReadyAnalyticsTracker(MobilekitApplicationModule instance,
      DefaultSiteReadyAnalyticsTracker impl) {
    return Preconditions.checkNotNullFromProvides(instance.siteReadyAnalyticsTracker(impl));
  }
}
