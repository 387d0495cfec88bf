/*
 * Produces an ErrorDisplayProvider from the Application via
 * ViewPageModule.provideRootViewProvider; despite the method name, the bound type is
 * ErrorDisplayProvider. get resolves the Application on each call and delegates to the static
 * provideRootViewProvider, which applies the null check.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import android.app.Application;

import com.atlassian.android.confluence.core.feature.viewpage.error.ErrorDisplayProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideRootViewProviderFactory implements Factory<ErrorDisplayProvider> {
  private final ViewPageModule module;

  /**
   * Supplies the Android Application passed to the module, the only input this binding uses.
   */
  private final Provider<Application> applicationProvider;

  public ViewPageModule_ProvideRootViewProviderFactory(ViewPageModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ErrorDisplayProvider get() {
    return provideRootViewProvider(module, applicationProvider.get());
  }

  public static ViewPageModule_ProvideRootViewProviderFactory create(ViewPageModule module,
      Provider<Application> applicationProvider) {
    return new ViewPageModule_ProvideRootViewProviderFactory(module, applicationProvider);
  }

  public static ErrorDisplayProvider provideRootViewProvider(ViewPageModule instance,
      Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRootViewProvider(application));
  }
}
