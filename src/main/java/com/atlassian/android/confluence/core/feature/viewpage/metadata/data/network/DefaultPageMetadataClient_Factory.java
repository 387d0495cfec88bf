/*
 * Builds DefaultPageMetadataClient instances for Dagger: get pulls an ApolloClient from the stored
 * provider and hands it to newInstance, so the client is resolved only when get is called, not
 * when the factory is created.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageMetadataClient_Factory implements Factory<DefaultPageMetadataClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultPageMetadataClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DefaultPageMetadataClient get() {
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultPageMetadataClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultPageMetadataClient_Factory(apolloClientProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold an ApolloClient.
   */
  public static DefaultPageMetadataClient newInstance(ApolloClient apolloClient) {
    return new DefaultPageMetadataClient(apolloClient);
  }
}
