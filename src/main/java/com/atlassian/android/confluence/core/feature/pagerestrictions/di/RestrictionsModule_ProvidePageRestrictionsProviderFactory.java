/*
 * Yields the PageRestrictionsProvider binding by taking a DefaultPageRestrictionsProvider from its
 * provider and passing it through RestrictionsModule.providePageRestrictionsProvider, so
 * dependents receive the interface. The static provide method performs the same module call
 * without a Provider, for callers that already hold an instance.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di;

import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.DefaultPageRestrictionsProvider;
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsModule_ProvidePageRestrictionsProviderFactory implements Factory<PageRestrictionsProvider> {
  private final RestrictionsModule module;

  private final Provider<DefaultPageRestrictionsProvider> implProvider;

  public RestrictionsModule_ProvidePageRestrictionsProviderFactory(RestrictionsModule module,
      Provider<DefaultPageRestrictionsProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageRestrictionsProvider get() {
    // Each call pulls from implProvider again, so reuse of one instance depends only on that
    // provider's binding.
    return providePageRestrictionsProvider(module, implProvider.get());
  }

  public static RestrictionsModule_ProvidePageRestrictionsProviderFactory create(
      RestrictionsModule module,
      Provider<DefaultPageRestrictionsProvider> implProvider) {
    // Static alternative to the constructor, taking the same two arguments and storing them
    // unchanged.
    return new RestrictionsModule_ProvidePageRestrictionsProviderFactory(module, implProvider);
  }

  public static PageRestrictionsProvider providePageRestrictionsProvider(RestrictionsModule instance,
      DefaultPageRestrictionsProvider impl) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePageRestrictionsProvider(impl));
  }
}
