/*
 * Supplies an ApolloSpaceClient to Dagger by passing the ApolloClient from the injected provider
 * to ApolloModule.provideApolloSpaceClient. The instance method get() and the static helper follow
 * one path: get() resolves the ApolloClient on each call, then hands it to the static method,
 * which rejects a null result.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.spaces.data.network.ApolloSpaceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloModule_ProvideApolloSpaceClientFactory implements Factory<ApolloSpaceClient> {
  private final ApolloModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloModule_ProvideApolloSpaceClientFactory(ApolloModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloSpaceClient get() {
    // Each call repeats the ApolloClient lookup and the module call, so any reuse of clients
    // depends on the provider that was passed in.
    return provideApolloSpaceClient(module, apolloClientProvider.get());
  }

  public static ApolloModule_ProvideApolloSpaceClientFactory create(ApolloModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloModule_ProvideApolloSpaceClientFactory(module, apolloClientProvider);
  }

  public static ApolloSpaceClient provideApolloSpaceClient(ApolloModule instance,
      ApolloClient apolloClient) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideApolloSpaceClient(apolloClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
