/*
 * Creates ViewPageScopeNavHostFragment objects, passing the fragment's constructor a
 * FragmentFactory taken from the stored provider.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import androidx.fragment.app.FragmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPageScopeNavHostFragment_Factory implements Factory<ViewPageScopeNavHostFragment> {
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public ViewPageScopeNavHostFragment_Factory(Provider<FragmentFactory> fragmentFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  @Override
  public ViewPageScopeNavHostFragment get() {
    // A new fragment is constructed on every call, each with the FragmentFactory the provider
    // returns at that time.
    return newInstance(fragmentFactoryProvider.get());
  }

  public static ViewPageScopeNavHostFragment_Factory create(
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new ViewPageScopeNavHostFragment_Factory(fragmentFactoryProvider);
  }

  /**
   * Static so a component holding an already-resolved FragmentFactory can build the fragment
   * without a factory object.
   */
  public static ViewPageScopeNavHostFragment newInstance(FragmentFactory fragmentFactory) {
    return new ViewPageScopeNavHostFragment(fragmentFactory);
  }
}
