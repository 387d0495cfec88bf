/*
 * Builds EngageKitFabricRendererTrigger objects for a Dagger graph from providers for the site
 * config, the Fabric preferences and the user tracker. get() resolves all three when it is called
 * and hands them to newInstance. newInstance constructs a fresh trigger each time, so the factory
 * keeps no state beyond the stored providers.
 */
package com.atlassian.android.confluence.core.common.internal.account.engagekit;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngageKitFabricRendererTrigger_Factory implements Factory<EngageKitFabricRendererTrigger> {
  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<FabricPrefs> fabricPrefsProvider;

  private final Provider<ConnieUserTracker> trackerProvider;

  public EngageKitFabricRendererTrigger_Factory(Provider<SiteConfig> siteConfigProvider,
      Provider<FabricPrefs> fabricPrefsProvider, Provider<ConnieUserTracker> trackerProvider) {
    this.siteConfigProvider = siteConfigProvider;
    this.fabricPrefsProvider = fabricPrefsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EngageKitFabricRendererTrigger get() {
    // Resolution happens per call, so each trigger receives whatever the three providers return at
    // that moment.
    return newInstance(siteConfigProvider.get(), fabricPrefsProvider.get(), trackerProvider.get());
  }

  public static EngageKitFabricRendererTrigger_Factory create(
      Provider<SiteConfig> siteConfigProvider, Provider<FabricPrefs> fabricPrefsProvider,
      Provider<ConnieUserTracker> trackerProvider) {
    return new EngageKitFabricRendererTrigger_Factory(siteConfigProvider, fabricPrefsProvider, trackerProvider);
  }

  public static EngageKitFabricRendererTrigger newInstance(SiteConfig siteConfig,
      FabricPrefs fabricPrefs, ConnieUserTracker tracker) {
    // Builds the trigger directly from instances the caller already holds, passing them in the
    // constructor's order.
    return new EngageKitFabricRendererTrigger(siteConfig, fabricPrefs, tracker);
  }
}
