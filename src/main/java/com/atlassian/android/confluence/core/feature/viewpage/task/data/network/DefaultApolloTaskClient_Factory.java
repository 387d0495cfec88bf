/*
 * Builds DefaultApolloTaskClient objects for Dagger. get() resolves the ApolloClient provider and
 * passes the result to newInstance. newInstance wraps the constructor, so it can also be called
 * with an ApolloClient directly.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.data.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultApolloTaskClient_Factory implements Factory<DefaultApolloTaskClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultApolloTaskClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DefaultApolloTaskClient get() {
    // The client is resolved on each call, so how often a new task client is built depends on how
    // this factory is scoped.
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultApolloTaskClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultApolloTaskClient_Factory(apolloClientProvider);
  }

  /**
   * Hands the client straight to the constructor without checking it.
   */
  public static DefaultApolloTaskClient newInstance(ApolloClient apolloClient) {
    return new DefaultApolloTaskClient(apolloClient);
  }
}
