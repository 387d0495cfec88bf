/*
 * Supplies a WindowProvider by calling the module's no-argument provideWindowProvider each time
 * get() runs; a null result makes the non-null check throw.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideWindowProviderFactory implements Factory<WindowProvider> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideWindowProviderFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public WindowProvider get() {
    return provideWindowProvider(module);
  }

  public static ViewPageModule_ProvideWindowProviderFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideWindowProviderFactory(module);
  }

  public static WindowProvider provideWindowProvider(ViewPageModule instance) {
    // No providers are involved, so the module method alone decides the result.
    return Preconditions.checkNotNullFromProvides(instance.provideWindowProvider());
  }
}
