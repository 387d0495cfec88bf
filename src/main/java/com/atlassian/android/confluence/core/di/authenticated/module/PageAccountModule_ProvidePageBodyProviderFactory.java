/*
 * Supplies a PageBodyProvider by handing a DefaultPageBodyProvider to
 * PageAccountModule.providePageBodyProvider. create builds the factory from the module and the
 * implementation's Provider, and get resolves that Provider before delegating to the static
 * method.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAccountModule_ProvidePageBodyProviderFactory implements Factory<PageBodyProvider> {
  private final PageAccountModule module;

  private final Provider<DefaultPageBodyProvider> implProvider;

  public PageAccountModule_ProvidePageBodyProviderFactory(
      PageAccountModule module,
      Provider<DefaultPageBodyProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageBodyProvider get() {
    // implProvider is resolved on every get, so each request reaches the module method once more.
    return providePageBodyProvider(module, implProvider.get());
  }

  public static PageAccountModule_ProvidePageBodyProviderFactory create(
      PageAccountModule module,
      Provider<DefaultPageBodyProvider> implProvider) {
    return new PageAccountModule_ProvidePageBodyProviderFactory(module, implProvider);
  }

  public static PageBodyProvider providePageBodyProvider(
      PageAccountModule module,
      DefaultPageBodyProvider impl) {
    // Throws NullPointerException if the module method returns null, keeping nulls out of the
    // graph.
    return Preconditions.checkNotNullFromProvides(module.providePageBodyProvider(impl));
  }
}
