/*
 * Supplies an ApolloUserContextClient to Dagger by passing an ApolloClient, taken from its
 * provider, to the module's provideApolloUserContextClient. No instance is cached here, so each
 * get asks the provider again and builds a new client through the module. Any scoping therefore
 * rests with the component that wraps this factory.
 */
package com.atlassian.android.confluence.core.common.internal.user.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloUserContextClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserContextModule_ProvideApolloUserContextClientFactory implements Factory<ApolloUserContextClient> {
  private final UserContextModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public UserContextModule_ProvideApolloUserContextClientFactory(UserContextModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloUserContextClient get() {
    return provideApolloUserContextClient(module, apolloClientProvider.get());
  }

  public static UserContextModule_ProvideApolloUserContextClientFactory create(
      UserContextModule module, Provider<ApolloClient> apolloClientProvider) {
    // Only stores the module and provider; nothing is resolved until get is called.
    return new UserContextModule_ProvideApolloUserContextClientFactory(module, apolloClientProvider);
  }

  public static ApolloUserContextClient provideApolloUserContextClient(UserContextModule instance,
      ApolloClient apolloClient) {
    // checkNotNullFromProvides throws if the module returns null, so a null client fails here
    // instead of later where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloUserContextClient(apolloClient));
  }
}
