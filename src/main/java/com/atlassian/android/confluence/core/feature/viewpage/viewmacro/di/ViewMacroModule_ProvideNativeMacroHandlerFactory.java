/*
 * Assembles a NativeMacroHandler from a MacroViewJS, a ViewMacroListener and a
 * WebViewDarkModeThemer, each resolved from its own provider when get() runs. The module method
 * receives them in that fixed order and builds the handler; this factory adds only the non-null
 * check on the result. The presenter injector also takes MacroViewJS and ViewMacroListener
 * providers, so the handler and the presenter use the same objects only when those bindings are
 * scoped.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di;

import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewJS;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.NativeMacroHandler;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMacroModule_ProvideNativeMacroHandlerFactory implements Factory<NativeMacroHandler> {
  private final ViewMacroModule module;

  private final Provider<MacroViewJS> jsProvider;

  private final Provider<ViewMacroListener> listenerProvider;

  private final Provider<WebViewDarkModeThemer> webViewDarkModeThemerProvider;

  public ViewMacroModule_ProvideNativeMacroHandlerFactory(ViewMacroModule module,
      Provider<MacroViewJS> jsProvider, Provider<ViewMacroListener> listenerProvider,
      Provider<WebViewDarkModeThemer> webViewDarkModeThemerProvider) {
    this.module = module;
    this.jsProvider = jsProvider;
    this.listenerProvider = listenerProvider;
    this.webViewDarkModeThemerProvider = webViewDarkModeThemerProvider;
  }

  @Override
  public NativeMacroHandler get() {
    // Providers are called left to right, js, then listener, then themer, so an exception from an
    // earlier provider stops the later ones from being resolved.
    return provideNativeMacroHandler(module, jsProvider.get(), listenerProvider.get(), webViewDarkModeThemerProvider.get());
  }

  public static ViewMacroModule_ProvideNativeMacroHandlerFactory create(ViewMacroModule module,
      Provider<MacroViewJS> jsProvider, Provider<ViewMacroListener> listenerProvider,
      Provider<WebViewDarkModeThemer> webViewDarkModeThemerProvider) {
    return new ViewMacroModule_ProvideNativeMacroHandlerFactory(module, jsProvider, listenerProvider, webViewDarkModeThemerProvider);
  }

  public static NativeMacroHandler provideNativeMacroHandler(ViewMacroModule instance,
      MacroViewJS js, ViewMacroListener listener, WebViewDarkModeThemer webViewDarkModeThemer) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeMacroHandler(js, listener, webViewDarkModeThemer));
  }
}
