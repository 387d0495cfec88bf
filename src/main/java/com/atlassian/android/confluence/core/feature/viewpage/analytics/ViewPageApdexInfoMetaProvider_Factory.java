/*
 * Supplies ViewPageApdexInfoMetaProvider to Dagger from one provider of the fabric prefs. create()
 * builds the factory, and newInstance() is the constructor path that get() goes through.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics;

import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ViewPageApdexInfoMetaProvider. Each get() builds a new provider over the fabric prefs.
 */
public final class ViewPageApdexInfoMetaProvider_Factory implements Factory<ViewPageApdexInfoMetaProvider> {
  private final Provider<FabricPrefs> fabricPrefsProvider;

  public ViewPageApdexInfoMetaProvider_Factory(Provider<FabricPrefs> fabricPrefsProvider) {
    this.fabricPrefsProvider = fabricPrefsProvider;
  }

  @Override
  public ViewPageApdexInfoMetaProvider get() {
    // The prefs come from their provider on each call, so the factory itself holds no prefs
    // instance.
    return newInstance(fabricPrefsProvider.get());
  }

  public static ViewPageApdexInfoMetaProvider_Factory create(Provider<FabricPrefs> fabricPrefsProvider) {
    return new ViewPageApdexInfoMetaProvider_Factory(fabricPrefsProvider);
  }

  public static ViewPageApdexInfoMetaProvider newInstance(FabricPrefs fabricPrefs) {
    return new ViewPageApdexInfoMetaProvider(fabricPrefs);
  }
}
