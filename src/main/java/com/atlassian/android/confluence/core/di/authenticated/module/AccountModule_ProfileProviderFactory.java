/*
 * Builds a ProfileProvider for the Dagger graph from an Apollo user profile client, handing the
 * client from its provider to AccountModule.profileProvider. The constructor and create() only
 * store references, so the client is not resolved until get() runs. Each get() fetches the client
 * from the provider again and caches nothing itself.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.profile.data.network.ApolloUserProfileClient;
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProfileProviderFactory implements Factory<ProfileProvider> {
  private final AccountModule module;

  private final Provider<ApolloUserProfileClient> apolloUserProfileClientProvider;

  public AccountModule_ProfileProviderFactory(AccountModule module,
      Provider<ApolloUserProfileClient> apolloUserProfileClientProvider) {
    this.module = module;
    this.apolloUserProfileClientProvider = apolloUserProfileClientProvider;
  }

  @Override
  public ProfileProvider get() {
    return profileProvider(module, apolloUserProfileClientProvider.get());
  }

  public static AccountModule_ProfileProviderFactory create(AccountModule module,
      Provider<ApolloUserProfileClient> apolloUserProfileClientProvider) {
    return new AccountModule_ProfileProviderFactory(module, apolloUserProfileClientProvider);
  }

  public static ProfileProvider profileProvider(AccountModule instance,
      ApolloUserProfileClient apolloUserProfileClient) {
    // Null results from the module are rejected with a NullPointerException via Dagger's
    // Preconditions.
    return Preconditions.checkNotNullFromProvides(instance.profileProvider(apolloUserProfileClient));
  }
}
