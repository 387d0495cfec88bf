/*
 * Serves requests for SpaceWatchUnwatchProvider by handing a RoomWatchUnwatchProvider, taken from
 * implProvider, to SpacesModule.provideSpaceWatchUnwatchProvider and returning what the module
 * gives back.
 */
package com.atlassian.android.confluence.core.feature.spaces.di;

import com.atlassian.android.confluence.core.feature.spaces.provider.RoomWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpacesModule_ProvideSpaceWatchUnwatchProviderFactory implements Factory<SpaceWatchUnwatchProvider> {
  private final SpacesModule module;

  /**
   * Source of the RoomWatchUnwatchProvider passed to the module; it is queried once per get call,
   * not at construction.
   */
  private final Provider<RoomWatchUnwatchProvider> implProvider;

  public SpacesModule_ProvideSpaceWatchUnwatchProviderFactory(SpacesModule module,
      Provider<RoomWatchUnwatchProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceWatchUnwatchProvider get() {
    return provideSpaceWatchUnwatchProvider(module, implProvider.get());
  }

  public static SpacesModule_ProvideSpaceWatchUnwatchProviderFactory create(SpacesModule module,
      Provider<RoomWatchUnwatchProvider> implProvider) {
    return new SpacesModule_ProvideSpaceWatchUnwatchProviderFactory(module, implProvider);
  }

  public static SpaceWatchUnwatchProvider provideSpaceWatchUnwatchProvider(SpacesModule instance,
      RoomWatchUnwatchProvider impl) {
    // A null from the module method raises a NullPointerException here, so injected
    // SpaceWatchUnwatchProvider values are never null through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceWatchUnwatchProvider(impl));
  }
}
