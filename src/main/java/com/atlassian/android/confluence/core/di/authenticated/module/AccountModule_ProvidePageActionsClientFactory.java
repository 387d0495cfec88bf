/*
 * Exposes a DefaultPageActionApolloClient as a PageActionsClient through
 * AccountModule.providePageActionsClient, so callers depend on the interface rather than the
 * client class.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.data.network.DefaultPageActionApolloClient;
import com.atlassian.android.confluence.core.feature.viewpage.data.network.PageActionsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidePageActionsClientFactory implements Factory<PageActionsClient> {
  private final AccountModule module;

  private final Provider<DefaultPageActionApolloClient> clientProvider;

  public AccountModule_ProvidePageActionsClientFactory(AccountModule module,
      Provider<DefaultPageActionApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public PageActionsClient get() {
    // Pulls the concrete client from clientProvider on every call and hands it to the static
    // method.
    return providePageActionsClient(module, clientProvider.get());
  }

  public static AccountModule_ProvidePageActionsClientFactory create(AccountModule module,
      Provider<DefaultPageActionApolloClient> clientProvider) {
    return new AccountModule_ProvidePageActionsClientFactory(module, clientProvider);
  }

  public static PageActionsClient providePageActionsClient(AccountModule instance,
      DefaultPageActionApolloClient client) {
    // If the module returns null, this throws NullPointerException rather than letting null be
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePageActionsClient(client));
  }
}
