/*
 * Turns an ApolloClient into an ApolloSavesClient through
 * ApolloClientModule.provideApolloSavedClient, giving Dagger a Factory it can call whenever the
 * saves client is injected.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.legacy.saves.network.ApolloSavesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloSavedClientFactory implements Factory<ApolloSavesClient> {
  private final ApolloClientModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Both arguments are stored as given with no checks, so a null provider or module fails only
   * when get() runs.
   */
  public ApolloClientModule_ProvideApolloSavedClientFactory(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloSavesClient get() {
    return provideApolloSavedClient(module, apolloClientProvider.get());
  }

  public static ApolloClientModule_ProvideApolloSavedClientFactory create(
      ApolloClientModule module, Provider<ApolloClient> apolloClientProvider) {
    return new ApolloClientModule_ProvideApolloSavedClientFactory(module, apolloClientProvider);
  }

  public static ApolloSavesClient provideApolloSavedClient(ApolloClientModule instance,
      ApolloClient apolloClient) {
    // The module result passes through checkNotNullFromProvides, which throws NullPointerException
    // on null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloSavedClient(apolloClient));
  }
}
