/*
 * Supplies the SearchSession from SearchModule.provideSearchSession, which takes no arguments.
 * This factory holds no session of its own, so each get call runs the module method again.
 */
package com.atlassian.android.confluence.core.feature.search.di;

import com.atlassian.android.confluence.core.feature.search.analytics.SearchSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchModule_ProvideSearchSessionFactory implements Factory<SearchSession> {
  private final SearchModule module;

  public SearchModule_ProvideSearchSessionFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchSession get() {
    return provideSearchSession(module);
  }

  public static SearchModule_ProvideSearchSessionFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchSessionFactory(module);
  }

  public static SearchSession provideSearchSession(SearchModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchSession());
  }
}
