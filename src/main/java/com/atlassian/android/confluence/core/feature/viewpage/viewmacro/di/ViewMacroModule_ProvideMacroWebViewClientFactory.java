/*
 * Produces the MacroWebViewClient the same way the chrome client is made: each get() takes a
 * MacroViewLoader from loaderProvider and passes it to ViewMacroModule. The loader is the only
 * input, so the two clients see the same loader only when that provider returns one shared
 * instance.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di;

import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewLoader;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroWebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMacroModule_ProvideMacroWebViewClientFactory implements Factory<MacroWebViewClient> {
  private final ViewMacroModule module;

  private final Provider<MacroViewLoader> loaderProvider;

  public ViewMacroModule_ProvideMacroWebViewClientFactory(ViewMacroModule module,
      Provider<MacroViewLoader> loaderProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public MacroWebViewClient get() {
    // The loader is resolved on each call, so constructing this factory does no work.
    return provideMacroWebViewClient(module, loaderProvider.get());
  }

  public static ViewMacroModule_ProvideMacroWebViewClientFactory create(ViewMacroModule module,
      Provider<MacroViewLoader> loaderProvider) {
    return new ViewMacroModule_ProvideMacroWebViewClientFactory(module, loaderProvider);
  }

  public static MacroWebViewClient provideMacroWebViewClient(ViewMacroModule instance,
      MacroViewLoader loader) {
    return Preconditions.checkNotNullFromProvides(instance.provideMacroWebViewClient(loader));
  }
}
