/*
 * Produces a Fragment by passing an AccountScopeNavHostFragment from implProvider to
 * AccountModule.provideNavHostFragment, so consumers see it only as an androidx Fragment.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideNavHostFragmentFactory implements Factory<Fragment> {
  private final AccountModule module;

  private final Provider<AccountScopeNavHostFragment> implProvider;

  public AccountModule_ProvideNavHostFragmentFactory(AccountModule module,
      Provider<AccountScopeNavHostFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Each call looks up implProvider again, and whether that yields a fresh fragment depends on
    // that provider.
    return provideNavHostFragment(module, implProvider.get());
  }

  public static AccountModule_ProvideNavHostFragmentFactory create(AccountModule module,
      Provider<AccountScopeNavHostFragment> implProvider) {
    return new AccountModule_ProvideNavHostFragmentFactory(module, implProvider);
  }

  public static Fragment provideNavHostFragment(AccountModule instance,
      AccountScopeNavHostFragment impl) {
    // A null return from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavHostFragment(impl));
  }
}
