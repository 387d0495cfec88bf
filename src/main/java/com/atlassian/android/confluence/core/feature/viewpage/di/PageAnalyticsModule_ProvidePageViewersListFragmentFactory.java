/*
 * Provides a PageViewersListFragment under the base Fragment type. get requests the concrete
 * fragment from implProvider and returns what PageAnalyticsModule's method yields for it.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAnalyticsModule_ProvidePageViewersListFragmentFactory implements Factory<Fragment> {
  private final PageAnalyticsModule module;

  private final Provider<PageViewersListFragment> implProvider;

  public PageAnalyticsModule_ProvidePageViewersListFragmentFactory(PageAnalyticsModule module,
      Provider<PageViewersListFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return providePageViewersListFragment(module, implProvider.get());
  }

  public static PageAnalyticsModule_ProvidePageViewersListFragmentFactory create(
      PageAnalyticsModule module, Provider<PageViewersListFragment> implProvider) {
    return new PageAnalyticsModule_ProvidePageViewersListFragmentFactory(module, implProvider);
  }

  /**
   * Static entry point that also enforces non-null: if the module returns a null fragment, a
   * NullPointerException is thrown before it can reach the injection site.
   */
  public static Fragment providePageViewersListFragment(PageAnalyticsModule instance,
      PageViewersListFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.providePageViewersListFragment(impl));
  }
}
