/*
 * Builds DefaultCreateOnBoardingSpaceClient instances from an ApolloClient supplied by a Provider.
 * create() wraps the provider, and newInstance() calls the constructor directly.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCreateOnBoardingSpaceClient_Factory implements Factory<DefaultCreateOnBoardingSpaceClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultCreateOnBoardingSpaceClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DefaultCreateOnBoardingSpaceClient get() {
    // Each call asks apolloClientProvider for a client and builds a new
    // DefaultCreateOnBoardingSpaceClient around it, so instances are not cached here.
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultCreateOnBoardingSpaceClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultCreateOnBoardingSpaceClient_Factory(apolloClientProvider);
  }

  public static DefaultCreateOnBoardingSpaceClient newInstance(ApolloClient apolloClient) {
    return new DefaultCreateOnBoardingSpaceClient(apolloClient);
  }
}
