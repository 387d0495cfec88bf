/*
 * Builds a MacroViewLoader from ViewMacroModule, passing in the SiteCookieManager taken from its
 * provider when get() runs. Each get() resolves the cookie manager first and then calls the
 * module. Whether the cookie manager is fresh or shared is decided by that provider, not here.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di;

import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMacroModule_ProvideMacroViewLoaderFactory implements Factory<MacroViewLoader> {
  private final ViewMacroModule module;

  private final Provider<SiteCookieManager> siteCookieManagerProvider;

  public ViewMacroModule_ProvideMacroViewLoaderFactory(ViewMacroModule module,
      Provider<SiteCookieManager> siteCookieManagerProvider) {
    this.module = module;
    this.siteCookieManagerProvider = siteCookieManagerProvider;
  }

  @Override
  public MacroViewLoader get() {
    // The cookie manager is fetched at call time rather than in the constructor, so creating this
    // factory does not force a cookie manager to exist.
    return provideMacroViewLoader(module, siteCookieManagerProvider.get());
  }

  public static ViewMacroModule_ProvideMacroViewLoaderFactory create(ViewMacroModule module,
      Provider<SiteCookieManager> siteCookieManagerProvider) {
    return new ViewMacroModule_ProvideMacroViewLoaderFactory(module, siteCookieManagerProvider);
  }

  public static MacroViewLoader provideMacroViewLoader(ViewMacroModule instance,
      SiteCookieManager siteCookieManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMacroViewLoader(siteCookieManager));
  }
}
