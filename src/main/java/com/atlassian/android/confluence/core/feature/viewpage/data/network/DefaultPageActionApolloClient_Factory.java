/*
 * Builds DefaultPageActionApolloClient instances from an ApolloClient provider: get() resolves the
 * client and passes it to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageActionApolloClient_Factory implements Factory<DefaultPageActionApolloClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultPageActionApolloClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Resolves the provider on every call and keeps no instance of its own.
   */
  @Override
  public DefaultPageActionApolloClient get() {
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultPageActionApolloClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultPageActionApolloClient_Factory(apolloClientProvider);
  }

  /**
   * Lets callers that already hold an ApolloClient build the client without going through a
   * provider.
   */
  public static DefaultPageActionApolloClient newInstance(ApolloClient apolloClient) {
    return new DefaultPageActionApolloClient(apolloClient);
  }
}
