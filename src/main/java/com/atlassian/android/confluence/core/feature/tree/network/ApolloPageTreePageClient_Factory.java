/*
 * Builds ApolloPageTreePageClient objects for the injection graph: get() resolves an ApolloClient
 * from the stored provider on every call and passes it to newInstance. Each call yields a new page
 * client, and the ApolloClient is shared only if its provider returns the same one.
 */
package com.atlassian.android.confluence.core.feature.tree.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloPageTreePageClient_Factory implements Factory<ApolloPageTreePageClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloPageTreePageClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloPageTreePageClient get() {
    return newInstance(apolloClientProvider.get());
  }

  public static ApolloPageTreePageClient_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new ApolloPageTreePageClient_Factory(apolloClientProvider);
  }

  /**
   * Direct construction path used by get(), also callable without any provider.
   */
  public static ApolloPageTreePageClient newInstance(ApolloClient apolloClient) {
    return new ApolloPageTreePageClient(apolloClient);
  }
}
