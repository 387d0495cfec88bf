/*
 * Creates ApolloSpacesCountClient objects for Dagger from a single ApolloClient provider. The
 * client is resolved anew on each get() and passed through newInstance(), which callers already
 * holding an ApolloClient can also use directly.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloSpacesCountClient_Factory
    implements Factory<ApolloSpacesCountClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloSpacesCountClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloSpacesCountClient get() {
    // A new client object is built per call; whether the ApolloClient is shared between them
    // depends on how its provider is bound.
    return newInstance(apolloClientProvider.get());
  }

  public static ApolloSpacesCountClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloSpacesCountClient_Factory(apolloClientProvider);
  }

  public static ApolloSpacesCountClient newInstance(ApolloClient apolloClient) {
    return new ApolloSpacesCountClient(apolloClient);
  }
}
