/*
 * Supplies the SpaceProvider to Dagger, built by SpacesModule.provideSpaceProvider from an
 * ApolloSpaceClient. The module is fixed when the factory is constructed, and the client is
 * fetched from its provider only when get runs, so building the factory does no work.
 */
package com.atlassian.android.confluence.core.feature.spaces.di;

import com.atlassian.android.confluence.core.feature.spaces.data.network.ApolloSpaceClient;
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpacesModule_ProvideSpaceProviderFactory implements Factory<SpaceProvider> {
  private final SpacesModule module;

  private final Provider<ApolloSpaceClient> apolloSpaceClientProvider;

  public SpacesModule_ProvideSpaceProviderFactory(SpacesModule module,
      Provider<ApolloSpaceClient> apolloSpaceClientProvider) {
    this.module = module;
    this.apolloSpaceClientProvider = apolloSpaceClientProvider;
  }

  @Override
  public SpaceProvider get() {
    // Each call passes the provider's current client to the static helper, which other code can
    // also call directly when it already has a client.
    return provideSpaceProvider(module, apolloSpaceClientProvider.get());
  }

  public static SpacesModule_ProvideSpaceProviderFactory create(SpacesModule module,
      Provider<ApolloSpaceClient> apolloSpaceClientProvider) {
    return new SpacesModule_ProvideSpaceProviderFactory(module, apolloSpaceClientProvider);
  }

  public static SpaceProvider provideSpaceProvider(SpacesModule instance,
      ApolloSpaceClient apolloSpaceClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceProvider(apolloSpaceClient));
  }
}
