/*
 * Provides ApolloTreeClient by delegating to ApolloClientModule.provideApolloTreeClient with the
 * ApolloClient drawn from apolloClientProvider. The static helper carries the logic, so it can be
 * called directly with a module and client without constructing this factory.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloTreeClientFactory implements Factory<ApolloTreeClient> {
  private final ApolloClientModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloClientModule_ProvideApolloTreeClientFactory(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloTreeClient get() {
    // The ApolloClient is resolved before the module method runs, on every call.
    return provideApolloTreeClient(module, apolloClientProvider.get());
  }

  public static ApolloClientModule_ProvideApolloTreeClientFactory create(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloClientModule_ProvideApolloTreeClientFactory(module, apolloClientProvider);
  }

  public static ApolloTreeClient provideApolloTreeClient(ApolloClientModule instance,
      ApolloClient apolloClient) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloTreeClient(apolloClient));
  }
}
