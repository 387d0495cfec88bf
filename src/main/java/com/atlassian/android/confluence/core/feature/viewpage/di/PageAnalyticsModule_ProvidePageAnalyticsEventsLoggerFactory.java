/*
 * Exposes a PageAnalyticsEventsLogger for injection by passing a DefaultPageAnalyticsEventsLogger
 * from implProvider through PageAnalyticsModule's provide method. The factory keeps only the
 * module and the provider, so every get runs the module method again with a newly requested
 * implementation.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.DefaultPageAnalyticsEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.PageAnalyticsEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAnalyticsModule_ProvidePageAnalyticsEventsLoggerFactory implements Factory<PageAnalyticsEventsLogger> {
  private final PageAnalyticsModule module;

  private final Provider<DefaultPageAnalyticsEventsLogger> implProvider;

  public PageAnalyticsModule_ProvidePageAnalyticsEventsLoggerFactory(PageAnalyticsModule module,
      Provider<DefaultPageAnalyticsEventsLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageAnalyticsEventsLogger get() {
    return providePageAnalyticsEventsLogger(module, implProvider.get());
  }

  public static PageAnalyticsModule_ProvidePageAnalyticsEventsLoggerFactory create(
      PageAnalyticsModule module,
      Provider<DefaultPageAnalyticsEventsLogger> implProvider) {
    return new PageAnalyticsModule_ProvidePageAnalyticsEventsLoggerFactory(module, implProvider);
  }

  /**
   * Used by get and by callers that hold their own module and logger; a null return from the
   * module becomes a NullPointerException.
   */
  public static PageAnalyticsEventsLogger providePageAnalyticsEventsLogger(PageAnalyticsModule instance,
      DefaultPageAnalyticsEventsLogger impl) {
    return Preconditions.checkNotNullFromProvides(instance.providePageAnalyticsEventsLogger(impl));
  }
}
