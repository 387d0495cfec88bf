/*
 * Supplies ApolloSearchClient instances by handing the ApolloClient from apolloClientProvider to
 * ApolloClientModule.provideApolloSearchClient. Construction logic lives in the module. This class
 * only resolves the dependency, calls the module and enforces a non-null result.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloSearchClientFactory implements Factory<ApolloSearchClient> {
  private final ApolloClientModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloClientModule_ProvideApolloSearchClientFactory(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloSearchClient get() {
    // apolloClientProvider is looked up afresh on each call; whether the ApolloClient is shared
    // depends on how that provider is scoped.
    return provideApolloSearchClient(module, apolloClientProvider.get());
  }

  public static ApolloClientModule_ProvideApolloSearchClientFactory create(
      ApolloClientModule module, Provider<ApolloClient> apolloClientProvider) {
    return new ApolloClientModule_ProvideApolloSearchClientFactory(module, apolloClientProvider);
  }

  public static ApolloSearchClient provideApolloSearchClient(ApolloClientModule instance,
      ApolloClient apolloClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloSearchClient(apolloClient));
  }
}
