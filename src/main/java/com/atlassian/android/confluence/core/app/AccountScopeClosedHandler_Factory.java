/*
 * Dagger factory that builds an AccountScopeClosedHandler from an AccountLogoutUseCase and a
 * SiteCleanupUseCase. Each comes from its own Provider, which is held from construction on and
 * queried only when get() runs.
 */
package com.atlassian.android.confluence.core.app;

import com.atlassian.android.confluence.core.common.internal.account.AccountLogoutUseCase;
import com.atlassian.android.confluence.core.common.internal.site.SiteCleanupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountScopeClosedHandler_Factory implements Factory<AccountScopeClosedHandler> {
  private final Provider<AccountLogoutUseCase> accountLogoutUseCaseProvider;

  private final Provider<SiteCleanupUseCase> siteCleanupUseCaseProvider;

  public AccountScopeClosedHandler_Factory(
      Provider<AccountLogoutUseCase> accountLogoutUseCaseProvider,
      Provider<SiteCleanupUseCase> siteCleanupUseCaseProvider) {
    this.accountLogoutUseCaseProvider = accountLogoutUseCaseProvider;
    this.siteCleanupUseCaseProvider = siteCleanupUseCaseProvider;
  }

  @Override
  public AccountScopeClosedHandler get() {
    // Both providers are read on every get(), so each call builds a new handler. The dependencies
    // follow whatever scoping their own providers apply.
    return newInstance(accountLogoutUseCaseProvider.get(), siteCleanupUseCaseProvider.get());
  }

  public static AccountScopeClosedHandler_Factory create(
      Provider<AccountLogoutUseCase> accountLogoutUseCaseProvider,
      Provider<SiteCleanupUseCase> siteCleanupUseCaseProvider) {
    return new AccountScopeClosedHandler_Factory(accountLogoutUseCaseProvider, siteCleanupUseCaseProvider);
  }

  /**
   * Builds the handler straight from dependencies the caller already holds, bypassing the
   * providers. The argument order must match the handler's constructor.
   */
  public static AccountScopeClosedHandler newInstance(AccountLogoutUseCase accountLogoutUseCase,
        SiteCleanupUseCase siteCleanupUseCase) {
    return new AccountScopeClosedHandler(accountLogoutUseCase, siteCleanupUseCase);
  }
}
