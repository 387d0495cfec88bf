/*
 * Exposes DefaultSpaceLocalUpdater as a SpaceLocalUpdater: each get pulls an implementation from
 * implProvider and routes it through the module's provideTreeUpdater, so consumers see only the
 * interface.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.feature.spacecreate.provider.DefaultSpaceLocalUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceLocalUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceCreateModule_ProvideTreeUpdaterFactory implements Factory<SpaceLocalUpdater> {
  private final SpaceCreateModule module;

  private final Provider<DefaultSpaceLocalUpdater> implProvider;

  public SpaceCreateModule_ProvideTreeUpdaterFactory(SpaceCreateModule module,
      Provider<DefaultSpaceLocalUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceLocalUpdater get() {
    // No instance is kept here; the provider is queried on every get.
    return provideTreeUpdater(module, implProvider.get());
  }

  public static SpaceCreateModule_ProvideTreeUpdaterFactory create(SpaceCreateModule module,
      Provider<DefaultSpaceLocalUpdater> implProvider) {
    return new SpaceCreateModule_ProvideTreeUpdaterFactory(module, implProvider);
  }

  public static SpaceLocalUpdater provideTreeUpdater(SpaceCreateModule instance,
      DefaultSpaceLocalUpdater impl) {
    // checkNotNullFromProvides turns a null result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTreeUpdater(impl));
  }
}
