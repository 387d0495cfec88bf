/*
 * Binds ApolloEditPageClient to the default implementation: get() pulls a
 * DefaultApolloEditPageClient from its provider and passes it through
 * AccountModule.provideApolloEditPageClient, whose return value is what callers receive. This
 * class holds no client itself, so how often a new client is created depends on the provider
 * passed to create().
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloEditPageClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloEditPageClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideApolloEditPageClientFactory implements Factory<ApolloEditPageClient> {
  private final AccountModule module;

  private final Provider<DefaultApolloEditPageClient> implProvider;

  public AccountModule_ProvideApolloEditPageClientFactory(AccountModule module,
      Provider<DefaultApolloEditPageClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ApolloEditPageClient get() {
    return provideApolloEditPageClient(module, implProvider.get());
  }

  public static AccountModule_ProvideApolloEditPageClientFactory create(AccountModule module,
      Provider<DefaultApolloEditPageClient> implProvider) {
    return new AccountModule_ProvideApolloEditPageClientFactory(module, implProvider);
  }

  public static ApolloEditPageClient provideApolloEditPageClient(AccountModule instance,
      DefaultApolloEditPageClient impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloEditPageClient(impl));
  }
}
