/*
 * Binds SpotlightStore to what ViewPageModule returns for a DefaultSpotlightStore drawn from
 * implProvider. The factory holds only the module and the provider, both set once in the
 * constructor. get() delegates to the static provideSpotlightStore, which can also be called
 * directly with a store the caller already has.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightStore;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.SpotlightStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideSpotlightStoreFactory implements Factory<SpotlightStore> {
  private final ViewPageModule module;

  private final Provider<DefaultSpotlightStore> implProvider;

  public ViewPageModule_ProvideSpotlightStoreFactory(ViewPageModule module,
      Provider<DefaultSpotlightStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpotlightStore get() {
    return provideSpotlightStore(module, implProvider.get());
  }

  public static ViewPageModule_ProvideSpotlightStoreFactory create(ViewPageModule module,
      Provider<DefaultSpotlightStore> implProvider) {
    return new ViewPageModule_ProvideSpotlightStoreFactory(module, implProvider);
  }

  public static SpotlightStore provideSpotlightStore(ViewPageModule instance, DefaultSpotlightStore impl) {
    // A null store from the module is turned into a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotlightStore(impl));
  }
}
