/*
 * Turns a HybridEditorDarkModeThemer from an injected Provider into a WebViewDarkModeThemer by
 * passing it through the module's provideHybridEditorDarkModeThemer method. The constructor and
 * create() only store the module and provider, so nothing is built until get() runs. get()
 * resolves the provider and hands the result to the static helper, which rejects a null return
 * from the module.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.ui.webview.darkmode.HybridEditorDarkModeThemer;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer}.
 */
public final class FullPageEditorModule_ProvideHybridEditorDarkModeThemerFactory implements Factory<WebViewDarkModeThemer> {
  private final FullPageEditorModule module;

  private final Provider<HybridEditorDarkModeThemer> implProvider;

  public FullPageEditorModule_ProvideHybridEditorDarkModeThemerFactory(
      FullPageEditorModule module, Provider<HybridEditorDarkModeThemer> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WebViewDarkModeThemer get() {
    // The provider is asked again on every get(), so whether callers share one themer depends on
    // that provider's scoping.
    return provideHybridEditorDarkModeThemer(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideHybridEditorDarkModeThemerFactory create(
      FullPageEditorModule module, Provider<HybridEditorDarkModeThemer> implProvider) {
    return new FullPageEditorModule_ProvideHybridEditorDarkModeThemerFactory(module, implProvider);
  }

  public static WebViewDarkModeThemer provideHybridEditorDarkModeThemer(
      FullPageEditorModule instance, HybridEditorDarkModeThemer impl) {
    // checkNotNull throws a NullPointerException with this message when the module returns null;
    // otherwise it returns the module's value unchanged.
    return Preconditions.checkNotNull(
        instance.provideHybridEditorDarkModeThemer(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
