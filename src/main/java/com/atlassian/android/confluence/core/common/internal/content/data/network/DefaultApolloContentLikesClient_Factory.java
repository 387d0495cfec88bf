/*
 * Supplies DefaultApolloContentLikesClient instances to Dagger by wrapping a Provider of
 * ApolloClient. The static create and newInstance methods let callers build either the factory or
 * a client directly.
 */
package com.atlassian.android.confluence.core.common.internal.content.data.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultApolloContentLikesClient_Factory
    implements Factory<DefaultApolloContentLikesClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultApolloContentLikesClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DefaultApolloContentLikesClient get() {
    // Each call asks the provider for an ApolloClient and builds a new client around it. Nothing
    // is cached here, so whether clients share state depends on how the provider is scoped.
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultApolloContentLikesClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultApolloContentLikesClient_Factory(apolloClientProvider);
  }

  public static DefaultApolloContentLikesClient newInstance(ApolloClient apolloClient) {
    return new DefaultApolloContentLikesClient(apolloClient);
  }
}
