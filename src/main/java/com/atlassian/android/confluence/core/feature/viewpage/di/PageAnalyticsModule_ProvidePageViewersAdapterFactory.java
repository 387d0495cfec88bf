/*
 * Supplies a PageViewersListAdapter by calling PageAnalyticsModule with no other inputs; the
 * factory holds only the module.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageAnalyticsModule_ProvidePageViewersAdapterFactory implements Factory<PageViewersListAdapter> {
  private final PageAnalyticsModule module;

  public PageAnalyticsModule_ProvidePageViewersAdapterFactory(PageAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public PageViewersListAdapter get() {
    return providePageViewersAdapter(module);
  }

  public static PageAnalyticsModule_ProvidePageViewersAdapterFactory create(
      PageAnalyticsModule module) {
    return new PageAnalyticsModule_ProvidePageViewersAdapterFactory(module);
  }

  public static PageViewersListAdapter providePageViewersAdapter(PageAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePageViewersAdapter());
  }
}
