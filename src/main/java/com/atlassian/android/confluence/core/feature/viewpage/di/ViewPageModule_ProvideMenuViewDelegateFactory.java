/*
 * Supplies a MenuViewDelegate taken directly from ViewPageModule, which needs no other
 * dependencies. get() delegates to the static method, which calls the module and null-checks the
 * result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideMenuViewDelegateFactory implements Factory<MenuViewDelegate> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideMenuViewDelegateFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public MenuViewDelegate get() {
    return provideMenuViewDelegate(module);
  }

  public static ViewPageModule_ProvideMenuViewDelegateFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideMenuViewDelegateFactory(module);
  }

  public static MenuViewDelegate provideMenuViewDelegate(ViewPageModule instance) {
    // A null delegate from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuViewDelegate());
  }
}
