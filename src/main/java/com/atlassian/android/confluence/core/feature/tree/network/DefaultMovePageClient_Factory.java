/*
 * Builds DefaultMovePageClient objects: get() resolves an ApolloClient from the stored provider
 * when called, not when the factory is made, then constructs the client through newInstance. A new
 * DefaultMovePageClient comes back from every get().
 */
package com.atlassian.android.confluence.core.feature.tree.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMovePageClient_Factory implements Factory<DefaultMovePageClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultMovePageClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DefaultMovePageClient get() {
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultMovePageClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultMovePageClient_Factory(apolloClientProvider);
  }

  /**
   * Lets code that already has an ApolloClient build the move client without a provider.
   */
  public static DefaultMovePageClient newInstance(ApolloClient apolloClient) {
    return new DefaultMovePageClient(apolloClient);
  }
}
