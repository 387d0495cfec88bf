/*
 * Builds the ApolloMultiLevelPageTreeClient from an ApolloClient rather than from a prebuilt
 * implementation class. ApolloClientModule.provideApolloMultiLevelTreeClient receives that client
 * and returns the tree client.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloMultiLevelTreeClientFactory implements Factory<ApolloMultiLevelPageTreeClient> {
  private final ApolloClientModule module;

  /**
   * Source of the ApolloClient handed to the module; it is read once per get() call.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloClientModule_ProvideApolloMultiLevelTreeClientFactory(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloMultiLevelPageTreeClient get() {
    // apolloClientProvider.get() runs first, so any failure building the ApolloClient surfaces
    // before the module method is entered.
    return provideApolloMultiLevelTreeClient(module, apolloClientProvider.get());
  }

  public static ApolloClientModule_ProvideApolloMultiLevelTreeClientFactory create(
      ApolloClientModule module, Provider<ApolloClient> apolloClientProvider) {
    return new ApolloClientModule_ProvideApolloMultiLevelTreeClientFactory(module, apolloClientProvider);
  }

  public static ApolloMultiLevelPageTreeClient provideApolloMultiLevelTreeClient(
      ApolloClientModule instance, ApolloClient apolloClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideApolloMultiLevelTreeClient(apolloClient));
  }
}
