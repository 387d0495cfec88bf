/*
 * Supplies a ViewPageRequestFactory by handing a DefaultViewPageRequestFactory to
 * PageAccountModule.provideViewPageRequestFactory and returning the result after a null check. get
 * and the static method share that path.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.DefaultViewPageRequestFactory;
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.ViewPageRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAccountModule_ProvideViewPageRequestFactoryFactory implements Factory<ViewPageRequestFactory> {
  private final PageAccountModule module;

  private final Provider<DefaultViewPageRequestFactory> implProvider;

  public PageAccountModule_ProvideViewPageRequestFactoryFactory(
      PageAccountModule module,
      Provider<DefaultViewPageRequestFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewPageRequestFactory get() {
    // Resolves implProvider on every call, then calls the module method again; instance reuse
    // depends on the binding's scope.
    return provideViewPageRequestFactory(module, implProvider.get());
  }

  public static PageAccountModule_ProvideViewPageRequestFactoryFactory create(
      PageAccountModule module,
      Provider<DefaultViewPageRequestFactory> implProvider) {
    // Only stores the module and the Provider; the implementation is not resolved until get.
    return new PageAccountModule_ProvideViewPageRequestFactoryFactory(module, implProvider);
  }

  public static ViewPageRequestFactory provideViewPageRequestFactory(
      PageAccountModule module,
      DefaultViewPageRequestFactory impl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideViewPageRequestFactory(impl));
  }
}
