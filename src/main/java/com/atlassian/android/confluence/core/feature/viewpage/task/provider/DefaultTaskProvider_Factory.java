/*
 * Builds DefaultTaskProvider objects for Dagger from an ApolloTaskClient provider. get() resolves
 * the provider and calls newInstance, which only invokes the constructor. Because the dependency
 * is typed as the ApolloTaskClient interface, whichever implementation is bound to it is used.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.provider;

import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.ApolloTaskClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTaskProvider_Factory implements Factory<DefaultTaskProvider> {
  private final Provider<ApolloTaskClient> apolloTaskClientProvider;

  public DefaultTaskProvider_Factory(Provider<ApolloTaskClient> apolloTaskClientProvider) {
    this.apolloTaskClientProvider = apolloTaskClientProvider;
  }

  @Override
  public DefaultTaskProvider get() {
    // The provider is asked for a client on every call; this factory does no caching of its own,
    // so repeated calls may build several providers.
    return newInstance(apolloTaskClientProvider.get());
  }

  public static DefaultTaskProvider_Factory create(
      Provider<ApolloTaskClient> apolloTaskClientProvider) {
    return new DefaultTaskProvider_Factory(apolloTaskClientProvider);
  }

  public static DefaultTaskProvider newInstance(ApolloTaskClient apolloTaskClient) {
    return new DefaultTaskProvider(apolloTaskClient);
  }
}
