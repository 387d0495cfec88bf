/*
 * Exposes a SearchProvider by taking a DefaultSearchProvider from its provider and passing it to
 * SearchModule.provideSearchProvider, returning whatever that method yields. Each get call
 * resolves implProvider first, then calls the module, then checks the result for null.
 */
package com.atlassian.android.confluence.core.feature.search.di;

import com.atlassian.android.confluence.core.feature.search.provider.DefaultSearchProvider;
import com.atlassian.android.confluence.core.feature.search.provider.SearchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchModule_ProvideSearchProviderFactory implements Factory<SearchProvider> {
  private final SearchModule module;

  private final Provider<DefaultSearchProvider> implProvider;

  public SearchModule_ProvideSearchProviderFactory(SearchModule module,
      Provider<DefaultSearchProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SearchProvider get() {
    // The implementation must be obtained before the module method runs, because that method takes
    // it as its argument.
    return provideSearchProvider(module, implProvider.get());
  }

  public static SearchModule_ProvideSearchProviderFactory create(SearchModule module,
      Provider<DefaultSearchProvider> implProvider) {
    return new SearchModule_ProvideSearchProviderFactory(module, implProvider);
  }

  public static SearchProvider provideSearchProvider(SearchModule instance,
      DefaultSearchProvider impl) {
    // A null result from the module raises a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchProvider(impl));
  }
}
