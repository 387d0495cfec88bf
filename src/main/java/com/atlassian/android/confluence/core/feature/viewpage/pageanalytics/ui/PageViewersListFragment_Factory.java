/*
 * Creates PageViewersListFragment objects with constructor-injected dependencies, so the fragment
 * receives its analytics provider, list adapter, event logger and logout error handler when it is
 * built rather than afterwards. get() resolves the four stored providers and forwards the values
 * to newInstance(), which is the only place in this code that calls the fragment constructor;
 * create() just wraps the providers.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui;

import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.PageAnalyticsEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.PageAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageViewersListFragment_Factory implements Factory<PageViewersListFragment> {
  private final Provider<PageAnalyticsProvider> pageAnalyticsProvider;

  /**
   * The adapter is held as a Provider like the other dependencies, so each get() asks it for an
   * adapter instead of reusing one captured when the factory was built.
   */
  private final Provider<PageViewersListAdapter> pageViewersListAdapterProvider;

  private final Provider<PageAnalyticsEventsLogger> pageAnalyticsEventsLoggerProvider;

  private final Provider<LogoutErrorHandler> errorHandlerProvider;

  public PageViewersListFragment_Factory(Provider<PageAnalyticsProvider> pageAnalyticsProvider,
      Provider<PageViewersListAdapter> pageViewersListAdapterProvider,
      Provider<PageAnalyticsEventsLogger> pageAnalyticsEventsLoggerProvider,
      Provider<LogoutErrorHandler> errorHandlerProvider) {
    this.pageAnalyticsProvider = pageAnalyticsProvider;
    this.pageViewersListAdapterProvider = pageViewersListAdapterProvider;
    this.pageAnalyticsEventsLoggerProvider = pageAnalyticsEventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PageViewersListFragment get() {
    // All four providers are queried on each call, before the fragment is constructed; the factory
    // caches nothing, so every call yields a new fragment.
    return newInstance(pageAnalyticsProvider.get(), pageViewersListAdapterProvider.get(), pageAnalyticsEventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static PageViewersListFragment_Factory create(
      Provider<PageAnalyticsProvider> pageAnalyticsProvider,
      Provider<PageViewersListAdapter> pageViewersListAdapterProvider,
      Provider<PageAnalyticsEventsLogger> pageAnalyticsEventsLoggerProvider,
      Provider<LogoutErrorHandler> errorHandlerProvider) {
    return new PageViewersListFragment_Factory(pageAnalyticsProvider, pageViewersListAdapterProvider, pageAnalyticsEventsLoggerProvider, errorHandlerProvider);
  }

  public static PageViewersListFragment newInstance(PageAnalyticsProvider pageAnalyticsProvider,
      PageViewersListAdapter pageViewersListAdapter,
      PageAnalyticsEventsLogger pageAnalyticsEventsLogger, LogoutErrorHandler errorHandler) {
    return new PageViewersListFragment(pageAnalyticsProvider, pageViewersListAdapter, pageAnalyticsEventsLogger, errorHandler);
  }
}
