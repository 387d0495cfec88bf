/*
 * Adapts the app's ViewModelFactory into the AndroidX ViewModelProvider.Factory type through
 * AccountModule.viewModelFactory. get() resolves the ViewModelFactory first, and then the module
 * returns the ViewModelProvider.Factory that is handed out.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.confluence.core.di.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AccountModule module;

  private final Provider<ViewModelFactory> factoryProvider;

  public AccountModule_ViewModelFactoryFactory(AccountModule module,
      Provider<ViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelFactory(module, factoryProvider.get());
  }

  public static AccountModule_ViewModelFactoryFactory create(AccountModule module,
      Provider<ViewModelFactory> factoryProvider) {
    return new AccountModule_ViewModelFactoryFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory viewModelFactory(AccountModule instance,
      ViewModelFactory factory) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(factory));
  }
}
