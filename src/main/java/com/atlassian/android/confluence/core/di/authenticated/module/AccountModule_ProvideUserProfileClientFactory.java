/*
 * Builds the ApolloUserProfileClient by passing the graph's ApolloClient into
 * AccountModule.provideUserProfileClient. The ApolloClient is looked up only when get() runs,
 * never at construction. Each call repeats that lookup, because this class stores no result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.profile.data.network.ApolloUserProfileClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideUserProfileClientFactory implements Factory<ApolloUserProfileClient> {
  private final AccountModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public AccountModule_ProvideUserProfileClientFactory(AccountModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloUserProfileClient get() {
    return provideUserProfileClient(module, apolloClientProvider.get());
  }

  public static AccountModule_ProvideUserProfileClientFactory create(AccountModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new AccountModule_ProvideUserProfileClientFactory(module, apolloClientProvider);
  }

  public static ApolloUserProfileClient provideUserProfileClient(AccountModule instance,
      ApolloClient apolloClient) {
    // The module's result is checked for null before it is returned, so a module that returns null
    // fails with a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileClient(apolloClient));
  }
}
