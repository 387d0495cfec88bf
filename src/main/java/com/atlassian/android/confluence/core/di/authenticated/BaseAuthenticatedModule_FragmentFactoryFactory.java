/*
 * Supplies the FragmentFactory binding for the authenticated graph by handing a DIFragmentFactory
 * to BaseAuthenticatedModule.fragmentFactory. The static fragmentFactory method makes that call
 * itself, so both get and direct callers go through the same null check.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import androidx.fragment.app.FragmentFactory;

import com.atlassian.android.confluence.core.di.DIFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_FragmentFactoryFactory implements Factory<FragmentFactory> {
  private final BaseAuthenticatedModule module;

  private final Provider<DIFragmentFactory> implProvider;

  public BaseAuthenticatedModule_FragmentFactoryFactory(BaseAuthenticatedModule module,
      Provider<DIFragmentFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FragmentFactory get() {
    // A DIFragmentFactory is requested from its provider on each call and is never cached here.
    return fragmentFactory(module, implProvider.get());
  }

  public static BaseAuthenticatedModule_FragmentFactoryFactory create(
      BaseAuthenticatedModule module, Provider<DIFragmentFactory> implProvider) {
    return new BaseAuthenticatedModule_FragmentFactoryFactory(module, implProvider);
  }

  public static FragmentFactory fragmentFactory(BaseAuthenticatedModule instance,
      DIFragmentFactory impl) {
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(impl));
  }
}
