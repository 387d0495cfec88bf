/*
 * Provides SpaceIdProvider to Dagger by feeding a DefaultSpaceIdProvider through ViewPageModule.
 * The field named spaceIdProvider holds the Dagger Provider, and the parameter of the same name
 * holds the concrete instance; neither is the SpaceIdProvider interface that this factory returns.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSpaceIdProvider;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SpaceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideSpaceIdProviderFactory implements Factory<SpaceIdProvider> {
  private final ViewPageModule module;

  private final Provider<DefaultSpaceIdProvider> spaceIdProvider;

  public ViewPageModule_ProvideSpaceIdProviderFactory(ViewPageModule module,
      Provider<DefaultSpaceIdProvider> spaceIdProvider) {
    this.module = module;
    this.spaceIdProvider = spaceIdProvider;
  }

  @Override
  public SpaceIdProvider get() {
    // Resolves the concrete instance first, then lets the module produce the interface value.
    return provideSpaceIdProvider(module, spaceIdProvider.get());
  }

  public static ViewPageModule_ProvideSpaceIdProviderFactory create(ViewPageModule module,
      Provider<DefaultSpaceIdProvider> spaceIdProvider) {
    return new ViewPageModule_ProvideSpaceIdProviderFactory(module, spaceIdProvider);
  }

  public static SpaceIdProvider provideSpaceIdProvider(ViewPageModule instance,
      DefaultSpaceIdProvider spaceIdProvider) {
    // A null module result fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceIdProvider(spaceIdProvider));
  }
}
