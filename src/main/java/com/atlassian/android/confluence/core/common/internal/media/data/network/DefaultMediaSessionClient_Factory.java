/*
 * Supplies DefaultMediaSessionClient instances to Dagger: get() takes an ApolloClient from the
 * stored Provider and passes it to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.common.internal.media.data.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMediaSessionClient_Factory implements Factory<DefaultMediaSessionClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultMediaSessionClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DefaultMediaSessionClient get() {
    // A new client is built on every call and this factory caches nothing, so any sharing comes
    // from how the component scopes the binding.
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultMediaSessionClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultMediaSessionClient_Factory(apolloClientProvider);
  }

  public static DefaultMediaSessionClient newInstance(ApolloClient apolloClient) {
    return new DefaultMediaSessionClient(apolloClient);
  }
}
