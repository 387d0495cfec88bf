/*
 * Builds DefaultSpaceCreateApolloClient objects for injection: get pulls an ApolloClient from the
 * held provider and hands it to newInstance, which calls the constructor directly. The static
 * create and newInstance let wiring code build the factory or the client without going through
 * get.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSpaceCreateApolloClient_Factory implements Factory<DefaultSpaceCreateApolloClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultSpaceCreateApolloClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DefaultSpaceCreateApolloClient get() {
    // Nothing is cached here, so each call constructs a new client around the ApolloClient the
    // provider returns.
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultSpaceCreateApolloClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultSpaceCreateApolloClient_Factory(apolloClientProvider);
  }

  public static DefaultSpaceCreateApolloClient newInstance(ApolloClient apolloClient) {
    return new DefaultSpaceCreateApolloClient(apolloClient);
  }
}
