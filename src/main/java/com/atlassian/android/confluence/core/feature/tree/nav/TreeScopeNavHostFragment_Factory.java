/*
 * Builds TreeScopeNavHostFragment instances as a Dagger Factory, passing a FragmentFactory from
 * fragmentFactoryProvider straight to the constructor on each get(). The static create and
 * newInstance methods repeat these steps without a factory instance.
 */
package com.atlassian.android.confluence.core.feature.tree.nav;

import androidx.fragment.app.FragmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreeScopeNavHostFragment_Factory implements Factory<TreeScopeNavHostFragment> {
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public TreeScopeNavHostFragment_Factory(Provider<FragmentFactory> fragmentFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  @Override
  public TreeScopeNavHostFragment get() {
    // The FragmentFactory is resolved again on each call, and each call constructs a new fragment.
    return newInstance(fragmentFactoryProvider.get());
  }

  public static TreeScopeNavHostFragment_Factory create(
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new TreeScopeNavHostFragment_Factory(fragmentFactoryProvider);
  }

  public static TreeScopeNavHostFragment newInstance(FragmentFactory fragmentFactory) {
    return new TreeScopeNavHostFragment(fragmentFactory);
  }
}
