/*
 * Dagger factory that builds an AccountLogoutUseCase around an AccountLogoutCleaner. On every
 * call, get() resolves the cleaner through its provider and hands it to newInstance, which does
 * the construction, so no use case is kept here. Code that already holds a cleaner can call
 * newInstance directly.
 */
package com.atlassian.android.confluence.core.common.internal.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLogoutUseCase_Factory implements Factory<AccountLogoutUseCase> {
  private final Provider<AccountLogoutCleaner> accountLogoutCleanerProvider;

  public AccountLogoutUseCase_Factory(
      Provider<AccountLogoutCleaner> accountLogoutCleanerProvider) {
    this.accountLogoutCleanerProvider = accountLogoutCleanerProvider;
  }

  @Override
  public AccountLogoutUseCase get() {
    return newInstance(accountLogoutCleanerProvider.get());
  }

  public static AccountLogoutUseCase_Factory create(
      Provider<AccountLogoutCleaner> accountLogoutCleanerProvider) {
    return new AccountLogoutUseCase_Factory(accountLogoutCleanerProvider);
  }

  public static AccountLogoutUseCase newInstance(AccountLogoutCleaner accountLogoutCleaner) {
    return new AccountLogoutUseCase(accountLogoutCleaner);
  }
}
