/*
 * Supplies RecentSpaceNetworkRequester instances backed by an ApolloClient. get() resolves the
 * client from the stored provider at call time and hands it to newInstance. create wraps the
 * constructor, and newInstance serves callers that already hold a client.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent.flight;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSpaceNetworkRequester_Factory implements Factory<RecentSpaceNetworkRequester> {
  private final Provider<ApolloClient> apolloClientProvider;

  public RecentSpaceNetworkRequester_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public RecentSpaceNetworkRequester get() {
    // A new requester is built on every call, even when the provider returns one shared client.
    return newInstance(apolloClientProvider.get());
  }

  public static RecentSpaceNetworkRequester_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new RecentSpaceNetworkRequester_Factory(apolloClientProvider);
  }

  public static RecentSpaceNetworkRequester newInstance(ApolloClient apolloClient) {
    return new RecentSpaceNetworkRequester(apolloClient);
  }
}
