/*
 * Lets Dagger build ApolloSuggestedSpacesMixedFlavorsClient objects from one stored ApolloClient
 * provider. get() resolves the provider on every call and newInstance() constructs the client, so
 * nothing is created until get() is invoked.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloSuggestedSpacesMixedFlavorsClient_Factory
    implements Factory<ApolloSuggestedSpacesMixedFlavorsClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloSuggestedSpacesMixedFlavorsClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloSuggestedSpacesMixedFlavorsClient get() {
    return newInstance(apolloClientProvider.get());
  }

  public static ApolloSuggestedSpacesMixedFlavorsClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloSuggestedSpacesMixedFlavorsClient_Factory(apolloClientProvider);
  }

  /**
   * Usable without a provider when an ApolloClient is already at hand; it performs no checks and
   * simply forwards the argument to the constructor.
   */
  public static ApolloSuggestedSpacesMixedFlavorsClient newInstance(ApolloClient apolloClient) {
    return new ApolloSuggestedSpacesMixedFlavorsClient(apolloClient);
  }
}
