/*
 * Produces the MacroWebChromeClient by handing ViewMacroModule a MacroViewLoader taken from
 * loaderProvider on each get(). The chrome client shares its loader with other consumers, such as
 * the web view client or the presenter, only if the loader provider passed to create is scoped.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di;

import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewLoader;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroWebChromeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMacroModule_ProvideMacroWebChromeClientFactory implements Factory<MacroWebChromeClient> {
  private final ViewMacroModule module;

  private final Provider<MacroViewLoader> loaderProvider;

  public ViewMacroModule_ProvideMacroWebChromeClientFactory(ViewMacroModule module,
      Provider<MacroViewLoader> loaderProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public MacroWebChromeClient get() {
    return provideMacroWebChromeClient(module, loaderProvider.get());
  }

  public static ViewMacroModule_ProvideMacroWebChromeClientFactory create(ViewMacroModule module,
      Provider<MacroViewLoader> loaderProvider) {
    return new ViewMacroModule_ProvideMacroWebChromeClientFactory(module, loaderProvider);
  }

  public static MacroWebChromeClient provideMacroWebChromeClient(ViewMacroModule instance,
      MacroViewLoader loader) {
    // A null from the module method raises an exception here instead of being injected into the
    // view.
    return Preconditions.checkNotNullFromProvides(instance.provideMacroWebChromeClient(loader));
  }
}
