/*
 * Supplies ApolloMacroClient by calling HybridModule.provideApolloMacroClient with an ApolloClient
 * taken from its provider. get() resolves the provider and calls the static helper, which rejects
 * a null result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.viewpage.network.macro.ApolloMacroClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HybridModule_ProvideApolloMacroClientFactory implements Factory<ApolloMacroClient> {
  private final HybridModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public HybridModule_ProvideApolloMacroClientFactory(HybridModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Keeps no cache, so every call invokes the module method again.
   */
  @Override
  public ApolloMacroClient get() {
    return provideApolloMacroClient(module, apolloClientProvider.get());
  }

  public static HybridModule_ProvideApolloMacroClientFactory create(HybridModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new HybridModule_ProvideApolloMacroClientFactory(module, apolloClientProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message if the module
   * method returns null, so a null never reaches dependents.
   */
  public static ApolloMacroClient provideApolloMacroClient(HybridModule instance,
      ApolloClient apolloClient) {
    return Preconditions.checkNotNull(instance.provideApolloMacroClient(apolloClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
