/*
 * Fills the three injectable fields of an already constructed MacroView: its chrome client, its
 * web view client and its native macro handler. injectMembers pulls each value from its provider
 * and writes it straight into the field, so those fields cannot be private. The chrome and web
 * view clients come from factories built on a MacroViewLoader, and the handler comes from one
 * built on the JS object, the listener and the themer.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MacroView_MembersInjector implements MembersInjector<MacroView> {
  private final Provider<MacroWebChromeClient> macroWebChromeClientProvider;

  private final Provider<MacroWebViewClient> macroWebViewClientProvider;

  private final Provider<NativeMacroHandler> nativeMacroHandlerProvider;

  public MacroView_MembersInjector(Provider<MacroWebChromeClient> macroWebChromeClientProvider,
      Provider<MacroWebViewClient> macroWebViewClientProvider,
      Provider<NativeMacroHandler> nativeMacroHandlerProvider) {
    this.macroWebChromeClientProvider = macroWebChromeClientProvider;
    this.macroWebViewClientProvider = macroWebViewClientProvider;
    this.nativeMacroHandlerProvider = nativeMacroHandlerProvider;
  }

  public static MembersInjector<MacroView> create(
      Provider<MacroWebChromeClient> macroWebChromeClientProvider,
      Provider<MacroWebViewClient> macroWebViewClientProvider,
      Provider<NativeMacroHandler> nativeMacroHandlerProvider) {
    return new MacroView_MembersInjector(macroWebChromeClientProvider, macroWebViewClientProvider, nativeMacroHandlerProvider);
  }

  @Override
  public void injectMembers(MacroView instance) {
    // The assignments run in a fixed order: chrome client, then web view client, then handler.
    // None of them reads another, so the order only decides which provider failure surfaces first.
    injectMacroWebChromeClient(instance, macroWebChromeClientProvider.get());
    injectMacroWebViewClient(instance, macroWebViewClientProvider.get());
    injectNativeMacroHandler(instance, nativeMacroHandlerProvider.get());
  }

  /**
   * Each static setter assigns one field and can be called on its own without building the whole
   * injector.
   */
  public static void injectMacroWebChromeClient(MacroView instance,
      MacroWebChromeClient macroWebChromeClient) {
    instance.macroWebChromeClient = macroWebChromeClient;
  }

  public static void injectMacroWebViewClient(MacroView instance,
      MacroWebViewClient macroWebViewClient) {
    instance.macroWebViewClient = macroWebViewClient;
  }

  public static void injectNativeMacroHandler(MacroView instance,
      NativeMacroHandler nativeMacroHandler) {
    instance.nativeMacroHandler = nativeMacroHandler;
  }
}
