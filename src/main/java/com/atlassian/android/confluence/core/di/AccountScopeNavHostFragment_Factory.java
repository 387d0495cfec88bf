/*
 * Dagger factory that builds an AccountScopeNavHostFragment around a FragmentFactory. create wraps
 * a provider, get resolves it and calls newInstance, and newInstance constructs the fragment
 * directly.
 */
package com.atlassian.android.confluence.core.di;

import androidx.fragment.app.FragmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountScopeNavHostFragment_Factory implements Factory<AccountScopeNavHostFragment> {
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public AccountScopeNavHostFragment_Factory(
      Provider<FragmentFactory> fragmentFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  @Override
  public AccountScopeNavHostFragment get() {
    // Each call builds a new fragment; whether the FragmentFactory is shared depends on the
    // provider's scoping.
    return newInstance(fragmentFactoryProvider.get());
  }

  public static AccountScopeNavHostFragment_Factory create(
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new AccountScopeNavHostFragment_Factory(fragmentFactoryProvider);
  }

  public static AccountScopeNavHostFragment newInstance(FragmentFactory fragmentFactory) {
    return new AccountScopeNavHostFragment(fragmentFactory);
  }
}
