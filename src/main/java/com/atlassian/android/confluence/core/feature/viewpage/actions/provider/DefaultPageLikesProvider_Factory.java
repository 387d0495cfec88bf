/*
 * Supplies DefaultPageLikesProvider to Dagger from a single provider of the likes client. create()
 * is the static way to build the factory, and newInstance() is the constructor path that get()
 * also takes.
 */
package com.atlassian.android.confluence.core.feature.viewpage.actions.provider;

import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultPageLikesProvider. Each get() builds a new provider over the likes client.
 */
public final class DefaultPageLikesProvider_Factory implements Factory<DefaultPageLikesProvider> {
  private final Provider<ApolloContentLikesClient> contentLikesClientProvider;

  public DefaultPageLikesProvider_Factory(Provider<ApolloContentLikesClient> contentLikesClientProvider) {
    this.contentLikesClientProvider = contentLikesClientProvider;
  }

  @Override
  public DefaultPageLikesProvider get() {
    // The client is taken from its provider on each call rather than held by the factory, so its
    // lifetime follows that provider's scope.
    return newInstance(contentLikesClientProvider.get());
  }

  public static DefaultPageLikesProvider_Factory create(Provider<ApolloContentLikesClient> contentLikesClientProvider) {
    return new DefaultPageLikesProvider_Factory(contentLikesClientProvider);
  }

  public static DefaultPageLikesProvider newInstance(ApolloContentLikesClient contentLikesClient) {
    return new DefaultPageLikesProvider(contentLikesClient);
  }
}
