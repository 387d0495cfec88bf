/*
 * Provides ViewPageMenuContract.MenuViewCallback directly from ViewPageModule with no other
 * dependencies, so the module instance is the only input. get() calls the module and null-checks
 * what it returns.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideMenuViewCallbackFactory implements Factory<ViewPageMenuContract.MenuViewCallback> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideMenuViewCallbackFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public ViewPageMenuContract.MenuViewCallback get() {
    return provideMenuViewCallback(module);
  }

  public static ViewPageModule_ProvideMenuViewCallbackFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideMenuViewCallbackFactory(module);
  }

  public static ViewPageMenuContract.MenuViewCallback provideMenuViewCallback(
      ViewPageModule instance) {
    // Throws a NullPointerException if the module returns null for the callback.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuViewCallback());
  }
}
