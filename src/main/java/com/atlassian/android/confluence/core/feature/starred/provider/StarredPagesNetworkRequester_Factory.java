/*
 * Builds a StarredPagesNetworkRequester around the ApolloClient that apolloClientProvider yields.
 * Each get() queries the provider again and constructs a new requester, while newInstance accepts
 * a client directly.
 */
package com.atlassian.android.confluence.core.feature.starred.provider;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredPagesNetworkRequester_Factory implements Factory<StarredPagesNetworkRequester> {
  private final Provider<ApolloClient> apolloClientProvider;

  public StarredPagesNetworkRequester_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public StarredPagesNetworkRequester get() {
    // This factory does not keep the client, so whether requesters share one ApolloClient depends
    // on how the client is bound.
    return newInstance(apolloClientProvider.get());
  }

  public static StarredPagesNetworkRequester_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new StarredPagesNetworkRequester_Factory(apolloClientProvider);
  }

  public static StarredPagesNetworkRequester newInstance(ApolloClient apolloClient) {
    return new StarredPagesNetworkRequester(apolloClient);
  }
}
