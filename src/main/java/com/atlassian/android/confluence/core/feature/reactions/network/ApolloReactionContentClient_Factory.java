/*
 * Supplies ApolloReactionContentClient objects to Dagger by wrapping a Provider of ApolloClient;
 * create() builds the factory, and get() resolves the provider and then delegates to
 * newInstance().
 */
package com.atlassian.android.confluence.core.feature.reactions.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloReactionContentClient_Factory implements Factory<ApolloReactionContentClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloReactionContentClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloReactionContentClient get() {
    // The provider is queried only here, so every call fetches an ApolloClient and returns a new
    // client that is not cached.
    return newInstance(apolloClientProvider.get());
  }

  public static ApolloReactionContentClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloReactionContentClient_Factory(apolloClientProvider);
  }

  public static ApolloReactionContentClient newInstance(ApolloClient apolloClient) {
    return new ApolloReactionContentClient(apolloClient);
  }
}
