/*
 * Builds ApolloPageAncestorsClient objects for the injection graph: get() asks the stored provider
 * for an ApolloClient at call time and passes it to newInstance. Each get() therefore constructs a
 * fresh client around whatever ApolloClient the provider returns.
 */
package com.atlassian.android.confluence.core.feature.tree.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloPageAncestorsClient_Factory implements Factory<ApolloPageAncestorsClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloPageAncestorsClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloPageAncestorsClient get() {
    return newInstance(apolloClientProvider.get());
  }

  public static ApolloPageAncestorsClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloPageAncestorsClient_Factory(apolloClientProvider);
  }

  /**
   * Skips the provider so callers that already hold an ApolloClient can build the client directly.
   */
  public static ApolloPageAncestorsClient newInstance(ApolloClient apolloClient) {
    return new ApolloPageAncestorsClient(apolloClient);
  }
}
