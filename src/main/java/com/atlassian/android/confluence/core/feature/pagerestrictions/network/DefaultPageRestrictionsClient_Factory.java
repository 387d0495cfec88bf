/*
 * Builds DefaultPageRestrictionsClient objects for Dagger by taking an ApolloClient and a
 * PageRestrictionsInputFactory from two providers and passing them to the client's constructor.
 * create() wraps the providers, get() resolves them on each call, and newInstance() lets a caller
 * that already holds both values skip the providers.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.network;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsInputFactory;

import dagger.internal.Factory;

public final class DefaultPageRestrictionsClient_Factory implements Factory<DefaultPageRestrictionsClient> {
  private final javax.inject.Provider<ApolloClient> apolloClientProvider;

  private final javax.inject.Provider<PageRestrictionsInputFactory> pageRestrictionsInputFactoryProvider;

  public DefaultPageRestrictionsClient_Factory(
      javax.inject.Provider<ApolloClient> apolloClientProvider,
      javax.inject.Provider<PageRestrictionsInputFactory> pageRestrictionsInputFactoryProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.pageRestrictionsInputFactoryProvider = pageRestrictionsInputFactoryProvider;
  }

  @Override
  public DefaultPageRestrictionsClient get() {
    // Both providers are asked on every call, so two calls yield two clients; whether those
    // clients share one Apollo client or input factory depends on how the providers are bound.
    return newInstance(apolloClientProvider.get(), pageRestrictionsInputFactoryProvider.get());
  }

  public static DefaultPageRestrictionsClient_Factory create(
      javax.inject.Provider<ApolloClient> apolloClientProvider,
      javax.inject.Provider<PageRestrictionsInputFactory> pageRestrictionsInputFactoryProvider) {
    return new DefaultPageRestrictionsClient_Factory(apolloClientProvider, pageRestrictionsInputFactoryProvider);
  }

  public static DefaultPageRestrictionsClient newInstance(ApolloClient apolloClient,
      PageRestrictionsInputFactory pageRestrictionsInputFactory) {
    return new DefaultPageRestrictionsClient(apolloClient, pageRestrictionsInputFactory);
  }
}
