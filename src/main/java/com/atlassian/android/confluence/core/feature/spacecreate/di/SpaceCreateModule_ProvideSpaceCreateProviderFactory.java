/*
 * Binds the SpaceCreateProvider interface to RestSpaceCreateProvider: create stores the module
 * with a provider of the implementation, and each get obtains one and returns whatever the
 * module's provideSpaceCreateProvider makes of it.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.feature.spacecreate.provider.RestSpaceCreateProvider;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceCreateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceCreateModule_ProvideSpaceCreateProviderFactory implements Factory<SpaceCreateProvider> {
  private final SpaceCreateModule module;

  private final Provider<RestSpaceCreateProvider> implProvider;

  public SpaceCreateModule_ProvideSpaceCreateProviderFactory(SpaceCreateModule module,
      Provider<RestSpaceCreateProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceCreateProvider get() {
    // Each get asks implProvider again; any reuse of one instance comes from that provider's
    // scoping.
    return provideSpaceCreateProvider(module, implProvider.get());
  }

  public static SpaceCreateModule_ProvideSpaceCreateProviderFactory create(
      SpaceCreateModule module, Provider<RestSpaceCreateProvider> implProvider) {
    return new SpaceCreateModule_ProvideSpaceCreateProviderFactory(module, implProvider);
  }

  public static SpaceCreateProvider provideSpaceCreateProvider(SpaceCreateModule instance,
      RestSpaceCreateProvider impl) {
    // A null from the module fails here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceCreateProvider(impl));
  }
}
