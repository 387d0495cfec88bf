/*
 * Binds SearchEventsLogger by resolving a DefaultSearchEventsLogger and passing it to
 * SearchModule.provideSearchUserTracker. It then returns the module's result after a null check.
 * Although the module method's name mentions a user tracker, the type supplied is
 * SearchEventsLogger.
 */
package com.atlassian.android.confluence.core.feature.search.di;

import com.atlassian.android.confluence.core.feature.search.analytics.DefaultSearchEventsLogger;
import com.atlassian.android.confluence.core.feature.search.analytics.SearchEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchModule_ProvideSearchUserTrackerFactory implements Factory<SearchEventsLogger> {
  private final SearchModule module;

  private final Provider<DefaultSearchEventsLogger> implProvider;

  public SearchModule_ProvideSearchUserTrackerFactory(SearchModule module,
      Provider<DefaultSearchEventsLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SearchEventsLogger get() {
    // The DefaultSearchEventsLogger is obtained at the moment this binding is requested, before
    // the module method sees it.
    return provideSearchUserTracker(module, implProvider.get());
  }

  public static SearchModule_ProvideSearchUserTrackerFactory create(SearchModule module,
      Provider<DefaultSearchEventsLogger> implProvider) {
    return new SearchModule_ProvideSearchUserTrackerFactory(module, implProvider);
  }

  public static SearchEventsLogger provideSearchUserTracker(SearchModule instance,
      DefaultSearchEventsLogger impl) {
    // Usable without a factory instance; a null return from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchUserTracker(impl));
  }
}
