/*
 * Wraps the ApolloClient from the graph into an ApolloPageClient through
 * ViewPageModule.provideApolloPageClient, so page-level code can depend on the page client type
 * rather than on the GraphQL client.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideApolloPageClientFactory implements Factory<ApolloPageClient> {
  private final ViewPageModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public ViewPageModule_ProvideApolloPageClientFactory(ViewPageModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloPageClient get() {
    // Every get() calls the module method again, using whatever ApolloClient the provider yields
    // at that moment.
    return provideApolloPageClient(module, apolloClientProvider.get());
  }

  public static ViewPageModule_ProvideApolloPageClientFactory create(ViewPageModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new ViewPageModule_ProvideApolloPageClientFactory(module, apolloClientProvider);
  }

  public static ApolloPageClient provideApolloPageClient(ViewPageModule instance,
      ApolloClient apolloClient) {
    // A null returned by the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloPageClient(apolloClient));
  }
}
