/*
 * Supplies SpaceListMainNetworkRequester instances backed by an ApolloClient. get() asks the
 * stored provider for a client at call time and hands it to newInstance. create wraps the
 * constructor, and newInstance serves callers that already hold a client.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main.flight;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceListMainNetworkRequester_Factory implements Factory<SpaceListMainNetworkRequester> {
  private final Provider<ApolloClient> apolloClientProvider;

  public SpaceListMainNetworkRequester_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public SpaceListMainNetworkRequester get() {
    // A new requester is built on every call, even when the provider keeps returning one shared
    // client.
    return newInstance(apolloClientProvider.get());
  }

  public static SpaceListMainNetworkRequester_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new SpaceListMainNetworkRequester_Factory(apolloClientProvider);
  }

  public static SpaceListMainNetworkRequester newInstance(ApolloClient apolloClient) {
    return new SpaceListMainNetworkRequester(apolloClient);
  }
}
