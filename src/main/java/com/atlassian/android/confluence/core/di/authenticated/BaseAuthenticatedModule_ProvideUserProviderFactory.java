/*
 * Dagger factory for UserProvider, built by BaseAuthenticatedModule.provideUserProvider from an
 * ApolloSearchUserClient. The client comes from a provider held since construction, so no client
 * is created until get runs. The module's result is checked for null before it is returned.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.android.confluence.core.common.internal.account.user.UserProvider;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloSearchUserClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideUserProviderFactory implements Factory<UserProvider> {
  private final BaseAuthenticatedModule module;

  private final Provider<ApolloSearchUserClient> apolloSearchUserClientProvider;

  public BaseAuthenticatedModule_ProvideUserProviderFactory(BaseAuthenticatedModule module,
      Provider<ApolloSearchUserClient> apolloSearchUserClientProvider) {
    this.module = module;
    this.apolloSearchUserClientProvider = apolloSearchUserClientProvider;
  }

  @Override
  public UserProvider get() {
    // The client provider is queried on every call; nothing here keeps the UserProvider between
    // calls.
    return provideUserProvider(module, apolloSearchUserClientProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideUserProviderFactory create(
      BaseAuthenticatedModule module,
      Provider<ApolloSearchUserClient> apolloSearchUserClientProvider) {
    return new BaseAuthenticatedModule_ProvideUserProviderFactory(module, apolloSearchUserClientProvider);
  }

  public static UserProvider provideUserProvider(BaseAuthenticatedModule instance,
      ApolloSearchUserClient apolloSearchUserClient) {
    // A null UserProvider from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProvider(apolloSearchUserClient));
  }
}
