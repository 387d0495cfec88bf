/*
 * Dagger factory that builds an AccountLoginUseCase from a single AccountInitializer. Each get()
 * asks the stored provider for an initializer and passes it to newInstance, so every call yields a
 * new use case. create() and the constructor are two equivalent ways to wire the factory.
 */
package com.atlassian.android.confluence.core.common.internal.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLoginUseCase_Factory implements Factory<AccountLoginUseCase> {
  private final Provider<AccountInitializer> accountInitializerProvider;

  public AccountLoginUseCase_Factory(Provider<AccountInitializer> accountInitializerProvider) {
    this.accountInitializerProvider = accountInitializerProvider;
  }

  @Override
  public AccountLoginUseCase get() {
    return newInstance(accountInitializerProvider.get());
  }

  public static AccountLoginUseCase_Factory create(
      Provider<AccountInitializer> accountInitializerProvider) {
    return new AccountLoginUseCase_Factory(accountInitializerProvider);
  }

  public static AccountLoginUseCase newInstance(AccountInitializer accountInitializer) {
    return new AccountLoginUseCase(accountInitializer);
  }
}
