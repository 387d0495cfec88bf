/*
 * Lets Dagger inject a PageAnalyticsProvider. get obtains a DefaultPageAnalyticsProvider from
 * implProvider and passes it to PageAnalyticsModule, whose method supplies the result typed as the
 * interface. Each call to get asks implProvider again, and the factory stores nothing itself.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.DefaultPageAnalyticsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.PageAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAnalyticsModule_ProvideDefaultPageAnalyticsProviderFactory implements Factory<PageAnalyticsProvider> {
  private final PageAnalyticsModule module;

  /**
   * Source of the concrete provider; its own scope decides whether repeated get calls see the same
   * object.
   */
  private final Provider<DefaultPageAnalyticsProvider> implProvider;

  public PageAnalyticsModule_ProvideDefaultPageAnalyticsProviderFactory(PageAnalyticsModule module,
      Provider<DefaultPageAnalyticsProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageAnalyticsProvider get() {
    return provideDefaultPageAnalyticsProvider(module, implProvider.get());
  }

  public static PageAnalyticsModule_ProvideDefaultPageAnalyticsProviderFactory create(
      PageAnalyticsModule module, Provider<DefaultPageAnalyticsProvider> implProvider) {
    return new PageAnalyticsModule_ProvideDefaultPageAnalyticsProviderFactory(module, implProvider);
  }

  /**
   * Static, so callers can run the module method without a factory instance; Preconditions throws
   * a NullPointerException if the module returns null.
   */
  public static PageAnalyticsProvider provideDefaultPageAnalyticsProvider(PageAnalyticsModule instance,
      DefaultPageAnalyticsProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPageAnalyticsProvider(impl));
  }
}
