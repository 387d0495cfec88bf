/*
 * Creates ApolloSpaceClient by feeding the injected ApolloClient to
 * ApolloClientModule.provideApolloSpaceClient and returning the result once it is checked to be
 * non-null.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.spaces.data.network.ApolloSpaceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloSpaceClientFactory implements Factory<ApolloSpaceClient> {
  private final ApolloClientModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Holds the module and provider unchanged for every later get() call.
   */
  public ApolloClientModule_ProvideApolloSpaceClientFactory(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloSpaceClient get() {
    // Each call resolves the ApolloClient anew and invokes the module again, so nothing is cached
    // here.
    return provideApolloSpaceClient(module, apolloClientProvider.get());
  }

  public static ApolloClientModule_ProvideApolloSpaceClientFactory create(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloClientModule_ProvideApolloSpaceClientFactory(module, apolloClientProvider);
  }

  public static ApolloSpaceClient provideApolloSpaceClient(ApolloClientModule instance,
      ApolloClient apolloClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloSpaceClient(apolloClient));
  }
}
