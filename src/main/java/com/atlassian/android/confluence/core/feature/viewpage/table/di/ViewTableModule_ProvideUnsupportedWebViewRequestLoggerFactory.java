/*
 * Binds the UnsupportedWebViewRequestLogger interface for the table view. get fetches a
 * DefaultUnsupportedWebViewRequestLogger and lets ViewTableModule return it typed as the
 * interface. The module method decides the final object, and that object is null-checked before
 * use, so code that depends on the interface receives whatever the module chose.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di;

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultUnsupportedWebViewRequestLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewTableModule_ProvideUnsupportedWebViewRequestLoggerFactory implements Factory<UnsupportedWebViewRequestLogger> {
  private final ViewTableModule module;

  private final Provider<DefaultUnsupportedWebViewRequestLogger> implProvider;

  public ViewTableModule_ProvideUnsupportedWebViewRequestLoggerFactory(ViewTableModule module,
      Provider<DefaultUnsupportedWebViewRequestLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UnsupportedWebViewRequestLogger get() {
    // The implementation is requested on every call, so any scoping comes from the provider passed
    // to create.
    return provideUnsupportedWebViewRequestLogger(module, implProvider.get());
  }

  public static ViewTableModule_ProvideUnsupportedWebViewRequestLoggerFactory create(
      ViewTableModule module,
      Provider<DefaultUnsupportedWebViewRequestLogger> implProvider) {
    return new ViewTableModule_ProvideUnsupportedWebViewRequestLoggerFactory(module, implProvider);
  }

  public static UnsupportedWebViewRequestLogger provideUnsupportedWebViewRequestLogger(
      ViewTableModule instance, DefaultUnsupportedWebViewRequestLogger impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnsupportedWebViewRequestLogger(impl));
  }
}
