/*
 * Exposes a ViewModelFactory as the androidx ViewModelProvider.Factory type by passing a value
 * from factoryProvider through ConfluenceModule.viewModelFactory. get() fetches a fresh value from
 * factoryProvider each time and returns the module's result after a non-null check.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.confluence.core.di.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ConfluenceModule module;

  private final Provider<ViewModelFactory> factoryProvider;

  public ConfluenceModule_ViewModelFactoryFactory(ConfluenceModule module,
      Provider<ViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // No instance is cached here; sharing across callers depends on factoryProvider and the
    // module.
    return viewModelFactory(module, factoryProvider.get());
  }

  public static ConfluenceModule_ViewModelFactoryFactory create(ConfluenceModule module,
      Provider<ViewModelFactory> factoryProvider) {
    return new ConfluenceModule_ViewModelFactoryFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory viewModelFactory(ConfluenceModule instance,
      ViewModelFactory factory) {
    // A null result from the module throws a NullPointerException rather than reaching ViewModel
    // lookups.
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(factory));
  }
}
