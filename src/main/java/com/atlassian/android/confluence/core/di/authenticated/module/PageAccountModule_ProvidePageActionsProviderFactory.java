/*
 * Supplies a PageActionsProvider by passing a DefaultPageActionsProvider to
 * PageAccountModule.providePageActionsProvider and returning its result. get and the static
 * providePageActionsProvider follow one path, so both end in the same null check.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageActionsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAccountModule_ProvidePageActionsProviderFactory implements Factory<PageActionsProvider> {
  private final PageAccountModule module;

  private final Provider<DefaultPageActionsProvider> implProvider;

  public PageAccountModule_ProvidePageActionsProviderFactory(
      PageAccountModule module,
      Provider<DefaultPageActionsProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageActionsProvider get() {
    // Fetches the implementation afresh on each call and asks the module again; whether one
    // instance is reused depends on the binding's scope.
    return providePageActionsProvider(module, implProvider.get());
  }

  public static PageAccountModule_ProvidePageActionsProviderFactory create(
      PageAccountModule module,
      Provider<DefaultPageActionsProvider> implProvider) {
    return new PageAccountModule_ProvidePageActionsProviderFactory(module, implProvider);
  }

  public static PageActionsProvider providePageActionsProvider(
      PageAccountModule module,
      DefaultPageActionsProvider impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(module.providePageActionsProvider(impl));
  }
}
