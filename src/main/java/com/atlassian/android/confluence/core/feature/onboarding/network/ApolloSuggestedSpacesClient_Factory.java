/*
 * Wraps an ApolloClient provider so Dagger can obtain ApolloSuggestedSpacesClient objects.
 * create() and the constructor just store the provider, and get() resolves it and delegates to
 * newInstance() for construction.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloSuggestedSpacesClient_Factory
    implements Factory<ApolloSuggestedSpacesClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloSuggestedSpacesClient_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloSuggestedSpacesClient get() {
    // Resolves the provider once per call and returns a newly constructed client each time, so no
    // instance is reused.
    return newInstance(apolloClientProvider.get());
  }

  public static ApolloSuggestedSpacesClient_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloSuggestedSpacesClient_Factory(apolloClientProvider);
  }

  public static ApolloSuggestedSpacesClient newInstance(ApolloClient apolloClient) {
    return new ApolloSuggestedSpacesClient(apolloClient);
  }
}
