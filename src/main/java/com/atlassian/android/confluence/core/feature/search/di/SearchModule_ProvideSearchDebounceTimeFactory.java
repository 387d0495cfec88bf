/*
 * Supplies the SearchConfig returned by SearchModule.provideSearchDebounceTime, which needs no
 * other inputs; get and the static method both delegate to the module.
 */
package com.atlassian.android.confluence.core.feature.search.di;

import com.atlassian.android.confluence.core.feature.search.view.SearchConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchModule_ProvideSearchDebounceTimeFactory implements Factory<SearchConfig> {
  private final SearchModule module;

  public SearchModule_ProvideSearchDebounceTimeFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchConfig get() {
    return provideSearchDebounceTime(module);
  }

  public static SearchModule_ProvideSearchDebounceTimeFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchDebounceTimeFactory(module);
  }

  public static SearchConfig provideSearchDebounceTime(SearchModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing config fails at injection time instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDebounceTime());
  }
}
