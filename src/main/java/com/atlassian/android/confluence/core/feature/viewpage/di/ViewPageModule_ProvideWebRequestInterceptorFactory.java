/*
 * Supplies the AuthenticatedWebRequestInterceptor binding by passing a
 * DefaultAuthWebRequestInterceptor from its provider into the module's
 * provideWebRequestInterceptor method. get() resolves the implementation, and the static helper
 * calls the module and rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultAuthWebRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideWebRequestInterceptorFactory implements Factory<AuthenticatedWebRequestInterceptor> {
  private final ViewPageModule module;

  private final Provider<DefaultAuthWebRequestInterceptor> implProvider;

  public ViewPageModule_ProvideWebRequestInterceptorFactory(ViewPageModule module,
      Provider<DefaultAuthWebRequestInterceptor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthenticatedWebRequestInterceptor get() {
    // The DefaultAuthWebRequestInterceptor is fetched on each call, so the module receives
    // whatever instance that provider yields at that moment.
    return provideWebRequestInterceptor(module, implProvider.get());
  }

  public static ViewPageModule_ProvideWebRequestInterceptorFactory create(ViewPageModule module,
      Provider<DefaultAuthWebRequestInterceptor> implProvider) {
    return new ViewPageModule_ProvideWebRequestInterceptorFactory(module, implProvider);
  }

  public static AuthenticatedWebRequestInterceptor provideWebRequestInterceptor(
      ViewPageModule instance, DefaultAuthWebRequestInterceptor impl) {
    // A null from the module method ends in a NullPointerException here rather than being handed
    // on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWebRequestInterceptor(impl));
  }
}
