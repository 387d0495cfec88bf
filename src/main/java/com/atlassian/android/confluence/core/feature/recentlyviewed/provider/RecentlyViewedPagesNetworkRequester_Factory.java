/*
 * Builds RecentlyViewedPagesNetworkRequester objects for Dagger. The factory keeps an ApolloClient
 * provider, and each get() pulls a client from it and passes it to newInstance, which calls the
 * requester's constructor.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedPagesNetworkRequester_Factory implements Factory<RecentlyViewedPagesNetworkRequester> {
  private final Provider<ApolloClient> apolloClientProvider;

  public RecentlyViewedPagesNetworkRequester_Factory(
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public RecentlyViewedPagesNetworkRequester get() {
    // The provider is asked again on every call, so whether requesters share one client depends on
    // the provider's scope.
    return newInstance(apolloClientProvider.get());
  }

  public static RecentlyViewedPagesNetworkRequester_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new RecentlyViewedPagesNetworkRequester_Factory(apolloClientProvider);
  }

  /**
   * Takes a ready client directly, bypassing any provider.
   */
  public static RecentlyViewedPagesNetworkRequester newInstance(ApolloClient apolloClient) {
    return new RecentlyViewedPagesNetworkRequester(apolloClient);
  }
}
