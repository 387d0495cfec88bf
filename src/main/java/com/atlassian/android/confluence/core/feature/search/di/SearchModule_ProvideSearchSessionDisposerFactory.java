/*
 * Produces the SearchSessionLifeCycleObserver from SearchModule.provideSearchSessionDisposer,
 * feeding it the SearchSession obtained from searchSessionProvider. get asks that provider for a
 * session on every call. Whether the observer works on the same session as other search objects,
 * such as the events logger, therefore depends on how that provider is scoped.
 */
package com.atlassian.android.confluence.core.feature.search.di;

import com.atlassian.android.confluence.core.feature.search.analytics.SearchSession;
import com.atlassian.android.confluence.core.feature.search.lifecycle.SearchSessionLifeCycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchModule_ProvideSearchSessionDisposerFactory implements Factory<SearchSessionLifeCycleObserver> {
  private final SearchModule module;

  private final Provider<SearchSession> searchSessionProvider;

  public SearchModule_ProvideSearchSessionDisposerFactory(SearchModule module,
      Provider<SearchSession> searchSessionProvider) {
    this.module = module;
    this.searchSessionProvider = searchSessionProvider;
  }

  @Override
  public SearchSessionLifeCycleObserver get() {
    return provideSearchSessionDisposer(module, searchSessionProvider.get());
  }

  public static SearchModule_ProvideSearchSessionDisposerFactory create(SearchModule module,
      Provider<SearchSession> searchSessionProvider) {
    return new SearchModule_ProvideSearchSessionDisposerFactory(module, searchSessionProvider);
  }

  public static SearchSessionLifeCycleObserver provideSearchSessionDisposer(SearchModule instance,
      SearchSession searchSession) {
    // If the module returns a null observer, checkNotNullFromProvides throws a
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchSessionDisposer(searchSession));
  }
}
