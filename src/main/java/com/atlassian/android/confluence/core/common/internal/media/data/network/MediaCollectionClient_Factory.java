/*
 * Supplies MediaCollectionClient instances to Dagger: get() pulls an ApolloClient from the stored
 * Provider and hands it to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.common.internal.media.data.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaCollectionClient_Factory implements Factory<MediaCollectionClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public MediaCollectionClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public MediaCollectionClient get() {
    // Each call asks the provider again and builds a new client, because no instance is kept at
    // this level.
    return newInstance(apolloClientProvider.get());
  }

  public static MediaCollectionClient_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new MediaCollectionClient_Factory(apolloClientProvider);
  }

  public static MediaCollectionClient newInstance(ApolloClient apolloClient) {
    return new MediaCollectionClient(apolloClient);
  }
}
