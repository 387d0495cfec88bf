/*
 * Creates the ViewMacroListener by passing ViewMacroModule the ViewMacroListenerDelegate obtained
 * from delegateProvider. The native macro handler factory and the presenter injector both take
 * listener providers of this type, so delegate, listener, handler and presenter form one chain
 * resolved on demand.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di;

import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListener;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListenerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMacroModule_ProvidesViewMacroListenerFactory implements Factory<ViewMacroListener> {
  private final ViewMacroModule module;

  private final Provider<ViewMacroListenerDelegate> delegateProvider;

  public ViewMacroModule_ProvidesViewMacroListenerFactory(ViewMacroModule module,
      Provider<ViewMacroListenerDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ViewMacroListener get() {
    // The delegate is resolved first, because the module cannot build the listener without it.
    return providesViewMacroListener(module, delegateProvider.get());
  }

  public static ViewMacroModule_ProvidesViewMacroListenerFactory create(ViewMacroModule module,
      Provider<ViewMacroListenerDelegate> delegateProvider) {
    return new ViewMacroModule_ProvidesViewMacroListenerFactory(module, delegateProvider);
  }

  public static ViewMacroListener providesViewMacroListener(ViewMacroModule instance,
      ViewMacroListenerDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewMacroListener(delegate));
  }
}
