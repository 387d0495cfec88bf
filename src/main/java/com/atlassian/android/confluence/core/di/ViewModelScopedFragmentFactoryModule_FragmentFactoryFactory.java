/*
 * Exposes the FragmentFactory binding declared by ViewModelScopedFragmentFactoryModule. get
 * resolves a DIFragmentFactory and lets the module's fragmentFactory method turn it into the
 * FragmentFactory that is handed out. The module instance is held for this factory's lifetime and
 * reused on every call.
 */
package com.atlassian.android.confluence.core.di;

import androidx.fragment.app.FragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory implements Factory<FragmentFactory> {
  private final ViewModelScopedFragmentFactoryModule module;

  private final Provider<DIFragmentFactory> implProvider;

  public ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory(
      ViewModelScopedFragmentFactoryModule module, Provider<DIFragmentFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FragmentFactory get() {
    return fragmentFactory(module, implProvider.get());
  }

  public static ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory create(
      ViewModelScopedFragmentFactoryModule module, Provider<DIFragmentFactory> implProvider) {
    return new ViewModelScopedFragmentFactoryModule_FragmentFactoryFactory(module, implProvider);
  }

  /**
   * Rejects a null result from the module method through checkNotNullFromProvides, which throws
   * instead of returning null.
   */
  public static FragmentFactory fragmentFactory(ViewModelScopedFragmentFactoryModule instance,
      DIFragmentFactory impl) {
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(impl));
  }
}
