/*
 * Binds WebViewDarkModeThemer by handing a DefaultWebViewDarkModeThemer from its provider to
 * ConfluenceModule.provideWebViewDarkModeThemer and returning the module's result after a null
 * check.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.ui.webview.darkmode.DefaultWebViewDarkModeThemer;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideWebViewDarkModeThemerFactory implements Factory<WebViewDarkModeThemer> {
  private final ConfluenceModule module;

  /**
   * Resolved on every get call rather than at construction, so building this factory does not
   * obtain a themer.
   */
  private final Provider<DefaultWebViewDarkModeThemer> implProvider;

  public ConfluenceModule_ProvideWebViewDarkModeThemerFactory(ConfluenceModule module,
      Provider<DefaultWebViewDarkModeThemer> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WebViewDarkModeThemer get() {
    return provideWebViewDarkModeThemer(module, implProvider.get());
  }

  public static ConfluenceModule_ProvideWebViewDarkModeThemerFactory create(
      ConfluenceModule module, Provider<DefaultWebViewDarkModeThemer> implProvider) {
    return new ConfluenceModule_ProvideWebViewDarkModeThemerFactory(module, implProvider);
  }

  public static WebViewDarkModeThemer provideWebViewDarkModeThemer(ConfluenceModule instance,
      DefaultWebViewDarkModeThemer impl) {
    // Static so callers with a module and an implementation in hand get the same null-checked
    // result as get, with no factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewDarkModeThemer(impl));
  }
}
