/*
 * Creates a DefaultPageAnalyticsClient around an ApolloClient, which is fetched from
 * apolloClientProvider each time get runs and passed through newInstance to the client
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageAnalyticsClient_Factory implements Factory<DefaultPageAnalyticsClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DefaultPageAnalyticsClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DefaultPageAnalyticsClient get() {
    // Every call yields a new DefaultPageAnalyticsClient, though the ApolloClient inside may be
    // shared if its provider is scoped.
    return newInstance(apolloClientProvider.get());
  }

  public static DefaultPageAnalyticsClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DefaultPageAnalyticsClient_Factory(apolloClientProvider);
  }

  public static DefaultPageAnalyticsClient newInstance(ApolloClient apolloClient) {
    return new DefaultPageAnalyticsClient(apolloClient);
  }
}
