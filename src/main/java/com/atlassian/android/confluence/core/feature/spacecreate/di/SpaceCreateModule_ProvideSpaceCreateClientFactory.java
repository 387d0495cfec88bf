/*
 * Binds SpaceCreateApolloClient to DefaultSpaceCreateApolloClient: the module and the
 * implementation provider are stored once by create, and each get call obtains an implementation
 * and returns what the module's provideSpaceCreateClient makes of it.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.feature.spacecreate.network.DefaultSpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceCreateModule_ProvideSpaceCreateClientFactory implements Factory<SpaceCreateApolloClient> {
  private final SpaceCreateModule module;

  /**
   * Provider of the concrete client; whether calls share one instance depends on how this provider
   * is scoped, not on this factory.
   */
  private final Provider<DefaultSpaceCreateApolloClient> implProvider;

  public SpaceCreateModule_ProvideSpaceCreateClientFactory(SpaceCreateModule module,
      Provider<DefaultSpaceCreateApolloClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceCreateApolloClient get() {
    return provideSpaceCreateClient(module, implProvider.get());
  }

  public static SpaceCreateModule_ProvideSpaceCreateClientFactory create(SpaceCreateModule module,
      Provider<DefaultSpaceCreateApolloClient> implProvider) {
    return new SpaceCreateModule_ProvideSpaceCreateClientFactory(module, implProvider);
  }

  public static SpaceCreateApolloClient provideSpaceCreateClient(SpaceCreateModule instance,
      DefaultSpaceCreateApolloClient impl) {
    // A null module result ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceCreateClient(impl));
  }
}
