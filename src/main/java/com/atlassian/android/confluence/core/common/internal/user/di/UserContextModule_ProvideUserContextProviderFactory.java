/*
 * Supplies a UserContextProvider to Dagger by passing an ApolloUserContextClient and a
 * UserContextEntityDao, each pulled from its own provider, to the module's
 * provideUserContextProvider. Each get resolves both providers again and calls the module again,
 * with no caching here, so one UserContextProvider is shared only if the component scopes this
 * binding. Through these two dependencies the provider has both a network client and local
 * storage.
 */
package com.atlassian.android.confluence.core.common.internal.user.di;

import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao;
import com.atlassian.android.confluence.core.common.internal.user.data.network.ApolloUserContextClient;
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserContextModule_ProvideUserContextProviderFactory implements Factory<UserContextProvider> {
  private final UserContextModule module;

  private final Provider<ApolloUserContextClient> apolloUserContextClientProvider;

  private final Provider<UserContextEntityDao> userContextEntityDaoProvider;

  public UserContextModule_ProvideUserContextProviderFactory(UserContextModule module,
      Provider<ApolloUserContextClient> apolloUserContextClientProvider,
      Provider<UserContextEntityDao> userContextEntityDaoProvider) {
    // The providers are kept unresolved so that building this factory never forces the client or
    // the DAO to be created.
    this.module = module;
    this.apolloUserContextClientProvider = apolloUserContextClientProvider;
    this.userContextEntityDaoProvider = userContextEntityDaoProvider;
  }

  @Override
  public UserContextProvider get() {
    // The client provider is resolved before the DAO provider. A failure in either one means the
    // module is never called.
    return provideUserContextProvider(module, apolloUserContextClientProvider.get(), userContextEntityDaoProvider.get());
  }

  public static UserContextModule_ProvideUserContextProviderFactory create(
      UserContextModule module,
      Provider<ApolloUserContextClient> apolloUserContextClientProvider,
      Provider<UserContextEntityDao> userContextEntityDaoProvider) {
    // create is a static entry point that builds a factory from the same three values as the
    // constructor.
    return new UserContextModule_ProvideUserContextProviderFactory(module, apolloUserContextClientProvider, userContextEntityDaoProvider);
  }

  public static UserContextProvider provideUserContextProvider(UserContextModule instance,
      ApolloUserContextClient apolloUserContextClient, UserContextEntityDao userContextEntityDao) {
    // A null return from the module fails here with checkNotNullFromProvides, rather than
    // surfacing as a null dependency somewhere downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideUserContextProvider(apolloUserContextClient, userContextEntityDao));
  }
}
