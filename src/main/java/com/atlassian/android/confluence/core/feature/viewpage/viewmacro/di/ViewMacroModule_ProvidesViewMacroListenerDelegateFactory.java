/*
 * Hands out the ViewMacroListenerDelegate that ViewMacroModule creates. It needs no other
 * dependency, so each get() is just a module call followed by a null check.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di;

import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListenerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewMacroModule_ProvidesViewMacroListenerDelegateFactory implements Factory<ViewMacroListenerDelegate> {
  private final ViewMacroModule module;

  public ViewMacroModule_ProvidesViewMacroListenerDelegateFactory(ViewMacroModule module) {
    this.module = module;
  }

  @Override
  public ViewMacroListenerDelegate get() {
    // ViewMacroModule_ProvidesViewMacroListenerFactory draws on this value through its
    // delegateProvider, so the null check below also guards listener construction.
    return providesViewMacroListenerDelegate(module);
  }

  public static ViewMacroModule_ProvidesViewMacroListenerDelegateFactory create(
      ViewMacroModule module) {
    return new ViewMacroModule_ProvidesViewMacroListenerDelegateFactory(module);
  }

  public static ViewMacroListenerDelegate providesViewMacroListenerDelegate(ViewMacroModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewMacroListenerDelegate());
  }
}
