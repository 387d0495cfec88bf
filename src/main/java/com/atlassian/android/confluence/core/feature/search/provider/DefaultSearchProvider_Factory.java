/*
 * Creates DefaultSearchProvider instances for Dagger around an ApolloSearchClient. On each call,
 * get asks searchClientProvider for a client and constructs a new provider object with it.
 * Repeated calls therefore return distinct DefaultSearchProvider objects that may or may not share
 * a client.
 */
package com.atlassian.android.confluence.core.feature.search.provider;

import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultSearchProvider_Factory implements Factory<DefaultSearchProvider> {
  private final Provider<ApolloSearchClient> searchClientProvider;

  public DefaultSearchProvider_Factory(Provider<ApolloSearchClient> searchClientProvider) {
    this.searchClientProvider = searchClientProvider;
  }

  @Override
  public DefaultSearchProvider get() {
    return newInstance(searchClientProvider.get());
  }

  public static DefaultSearchProvider_Factory create(
      Provider<ApolloSearchClient> searchClientProvider) {
    return new DefaultSearchProvider_Factory(searchClientProvider);
  }

  // Constructs directly, with no null check on the client.
  public static DefaultSearchProvider newInstance(ApolloSearchClient searchClient) {
    return new DefaultSearchProvider(searchClient);
  }
}
