/*
 * Wires ApolloSearchUserClient into the graph. get() obtains the ApolloClient, and the static
 * provideApolloSearchUserClient passes it to ApolloClientModule and verifies that the returned
 * client is not null.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloSearchUserClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloSearchUserClientFactory implements Factory<ApolloSearchUserClient> {
  private final ApolloClientModule module;

  /**
   * Read lazily, so the ApolloClient is not resolved until the first get() call.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloClientModule_ProvideApolloSearchUserClientFactory(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloSearchUserClient get() {
    return provideApolloSearchUserClient(module, apolloClientProvider.get());
  }

  public static ApolloClientModule_ProvideApolloSearchUserClientFactory create(
      ApolloClientModule module, Provider<ApolloClient> apolloClientProvider) {
    // Static entry point for building the factory; the module and provider are kept exactly as
    // given.
    return new ApolloClientModule_ProvideApolloSearchUserClientFactory(module, apolloClientProvider);
  }

  public static ApolloSearchUserClient provideApolloSearchUserClient(ApolloClientModule instance,
      ApolloClient apolloClient) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloSearchUserClient(apolloClient));
  }
}
