/*
 * Exposes NavigationSoftInputModeBinder to Dagger through HomeModule's navInputBinder method. On
 * each get the concrete DefaultNavigationSoftInputModeBinder comes from its provider and is handed
 * to the module. The module returns the object that consumers receive under the interface type.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.home.DefaultNavigationSoftInputModeBinder;
import com.atlassian.android.confluence.core.feature.home.NavigationSoftInputModeBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_NavInputBinderFactory
    implements Factory<NavigationSoftInputModeBinder> {
  private final HomeModule module;

  /**
   * Resolved only inside get, so constructing this factory never builds the binder.
   */
  private final Provider<DefaultNavigationSoftInputModeBinder> implProvider;

  public HomeModule_NavInputBinderFactory(
      HomeModule module, Provider<DefaultNavigationSoftInputModeBinder> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigationSoftInputModeBinder get() {
    return navInputBinder(module, implProvider.get());
  }

  public static HomeModule_NavInputBinderFactory create(
      HomeModule module, Provider<DefaultNavigationSoftInputModeBinder> implProvider) {
    return new HomeModule_NavInputBinderFactory(module, implProvider);
  }

  public static NavigationSoftInputModeBinder navInputBinder(
      HomeModule instance, DefaultNavigationSoftInputModeBinder impl) {
    // A null from navInputBinder raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.navInputBinder(impl));
  }
}
