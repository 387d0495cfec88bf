/*
 * Wraps an injected ApolloClient in a new SiteLikeStatusApolloClient on each get call. create
 * returns a new factory that holds the given provider. newInstance builds the client directly when
 * an ApolloClient is already available.
 */
package com.atlassian.android.confluence.core.feature.sitesettings;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteLikeStatusApolloClient_Factory implements Factory<SiteLikeStatusApolloClient> {
  private final Provider<ApolloClient> apolloProvider;

  public SiteLikeStatusApolloClient_Factory(Provider<ApolloClient> apolloProvider) {
    this.apolloProvider = apolloProvider;
  }

  @Override
  public SiteLikeStatusApolloClient get() {
    return newInstance(apolloProvider.get());
  }

  public static SiteLikeStatusApolloClient_Factory create(Provider<ApolloClient> apolloProvider) {
    return new SiteLikeStatusApolloClient_Factory(apolloProvider);
  }

  public static SiteLikeStatusApolloClient newInstance(ApolloClient apollo) {
    return new SiteLikeStatusApolloClient(apollo);
  }
}
