/*
 * Exposes DefaultAuthWebRequestInterceptor as an AuthenticatedWebRequestInterceptor for the table
 * view. On each get it fetches the default implementation, and ViewTableModule returns it typed as
 * the interface after Dagger's null check.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di;

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.DefaultAuthWebRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewTableModule_ProvideWebRequestInterceptorFactory implements Factory<AuthenticatedWebRequestInterceptor> {
  private final ViewTableModule module;

  private final Provider<DefaultAuthWebRequestInterceptor> implProvider;

  public ViewTableModule_ProvideWebRequestInterceptorFactory(ViewTableModule module,
      Provider<DefaultAuthWebRequestInterceptor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthenticatedWebRequestInterceptor get() {
    // Each call makes a new implementation request, and this class returns the module's answer
    // without caching it.
    return provideWebRequestInterceptor(module, implProvider.get());
  }

  public static ViewTableModule_ProvideWebRequestInterceptorFactory create(ViewTableModule module,
      Provider<DefaultAuthWebRequestInterceptor> implProvider) {
    return new ViewTableModule_ProvideWebRequestInterceptorFactory(module, implProvider);
  }

  public static AuthenticatedWebRequestInterceptor provideWebRequestInterceptor(
      ViewTableModule instance, DefaultAuthWebRequestInterceptor impl) {
    // If the module returns null, a NullPointerException is thrown here instead of a null
    // interceptor being handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideWebRequestInterceptor(impl));
  }
}
