/*
 * Provides AccountScopedWork built by AccountModule from the Android Application. The Application
 * comes from its provider on each get(), not at construction. The static provideAccountScopedWork
 * lets callers that already hold an Application reach the same module method without a provider.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import android.app.Application;

import com.atlassian.android.confluence.core.common.internal.account.AccountScopedWork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountScopedWorkFactory implements Factory<AccountScopedWork> {
  private final AccountModule module;

  private final Provider<Application> applicationProvider;

  public AccountModule_ProvideAccountScopedWorkFactory(AccountModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountScopedWork get() {
    return provideAccountScopedWork(module, applicationProvider.get());
  }

  public static AccountModule_ProvideAccountScopedWorkFactory create(AccountModule module,
      Provider<Application> applicationProvider) {
    return new AccountModule_ProvideAccountScopedWorkFactory(module, applicationProvider);
  }

  public static AccountScopedWork provideAccountScopedWork(AccountModule instance,
      Application application) {
    // A null returned by the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountScopedWork(application));
  }
}
