/*
 * Produces ApolloSuggestedSpacesSingleFlavorClient objects for Dagger. The ApolloClient provider
 * stored by the constructor or create() stays unresolved until get(), which fetches the client and
 * passes it to newInstance() to build the result.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloSuggestedSpacesSingleFlavorClient_Factory
    implements Factory<ApolloSuggestedSpacesSingleFlavorClient> {
  /**
   * Final and assigned once; if it were null, the failure would appear only at the first get()
   * call, not at construction.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloSuggestedSpacesSingleFlavorClient_Factory(
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloSuggestedSpacesSingleFlavorClient get() {
    return newInstance(apolloClientProvider.get());
  }

  public static ApolloSuggestedSpacesSingleFlavorClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloSuggestedSpacesSingleFlavorClient_Factory(apolloClientProvider);
  }

  public static ApolloSuggestedSpacesSingleFlavorClient newInstance(
      ApolloClient apolloClient) {
    return new ApolloSuggestedSpacesSingleFlavorClient(apolloClient);
  }
}
