/*
 * Builds AllSpaceNetworkRequester objects for dependency injection by taking an ApolloClient from
 * a stored Provider and passing it to the requester's constructor. create wraps a provider in a
 * new factory, and get resolves the client and delegates to newInstance, which calls the
 * constructor directly.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all.flight;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllSpaceNetworkRequester_Factory implements Factory<AllSpaceNetworkRequester> {
  private final Provider<ApolloClient> apolloClientProvider;

  public AllSpaceNetworkRequester_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public AllSpaceNetworkRequester get() {
    return newInstance(apolloClientProvider.get());
  }

  public static AllSpaceNetworkRequester_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new AllSpaceNetworkRequester_Factory(apolloClientProvider);
  }

  public static AllSpaceNetworkRequester newInstance(ApolloClient apolloClient) {
    return new AllSpaceNetworkRequester(apolloClient);
  }
}
