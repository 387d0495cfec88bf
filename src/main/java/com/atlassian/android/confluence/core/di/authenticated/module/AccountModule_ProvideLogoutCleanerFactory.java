/*
 * Exposes a DefaultAccountLogoutCleaner as an AccountLogoutCleaner through
 * AccountModule.provideLogoutCleaner, so code that uses it sees only the interface.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.account.AccountLogoutCleaner;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountLogoutCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideLogoutCleanerFactory implements Factory<AccountLogoutCleaner> {
  private final AccountModule module;

  private final Provider<DefaultAccountLogoutCleaner> logoutCleanerProvider;

  public AccountModule_ProvideLogoutCleanerFactory(AccountModule module,
      Provider<DefaultAccountLogoutCleaner> logoutCleanerProvider) {
    this.module = module;
    this.logoutCleanerProvider = logoutCleanerProvider;
  }

  @Override
  public AccountLogoutCleaner get() {
    // The concrete cleaner is fetched on every call and handed to the module, and this factory
    // holds no instance between calls.
    return provideLogoutCleaner(module, logoutCleanerProvider.get());
  }

  public static AccountModule_ProvideLogoutCleanerFactory create(AccountModule module,
      Provider<DefaultAccountLogoutCleaner> logoutCleanerProvider) {
    return new AccountModule_ProvideLogoutCleanerFactory(module, logoutCleanerProvider);
  }

  public static AccountLogoutCleaner provideLogoutCleaner(AccountModule instance,
      DefaultAccountLogoutCleaner logoutCleaner) {
    // Throws NullPointerException if the module returns null instead of a cleaner.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutCleaner(logoutCleaner));
  }
}
