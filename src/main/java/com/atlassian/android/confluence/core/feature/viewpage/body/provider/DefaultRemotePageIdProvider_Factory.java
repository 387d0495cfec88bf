/*
 * Supplies DefaultRemotePageIdProvider instances built around an Apollo search client taken from
 * one held provider.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.provider;

import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRemotePageIdProvider_Factory implements Factory<DefaultRemotePageIdProvider> {
  private final Provider<ApolloSearchClient> apolloSearchClientProvider;

  public DefaultRemotePageIdProvider_Factory(Provider<ApolloSearchClient> apolloSearchClientProvider) {
    this.apolloSearchClientProvider = apolloSearchClientProvider;
  }

  @Override
  public DefaultRemotePageIdProvider get() {
    // The search client is fetched from its provider on every call, then a new object is built
    // around it; nothing is cached here.
    return newInstance(apolloSearchClientProvider.get());
  }

  public static DefaultRemotePageIdProvider_Factory create(
      Provider<ApolloSearchClient> apolloSearchClientProvider) {
    return new DefaultRemotePageIdProvider_Factory(apolloSearchClientProvider);
  }

  public static DefaultRemotePageIdProvider newInstance(ApolloSearchClient apolloSearchClient) {
    return new DefaultRemotePageIdProvider(apolloSearchClient);
  }
}
