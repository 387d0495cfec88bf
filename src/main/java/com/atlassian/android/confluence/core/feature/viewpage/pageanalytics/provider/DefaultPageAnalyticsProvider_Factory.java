/*
 * Supplies DefaultPageAnalyticsProvider objects to a Dagger graph. It keeps one
 * javax.inject.Provider per constructor dependency and resolves them only when get() is called.
 * create() wraps the five providers in a factory, and get() pulls a value from each and passes
 * them to newInstance(). newInstance() calls the constructor directly, so it can also be used with
 * values already at hand and no providers. Arguments always follow the constructor's order: page
 * metadata, analytics client, user context, content id, dispatcher.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultPageAnalyticsProvider_Factory implements Factory<DefaultPageAnalyticsProvider> {
  private final Provider<PageMetadataProvider> pageMetadataProvider;

  private final Provider<PageAnalyticsClient> pageAnalyticsClientProvider;

  private final Provider<UserContextProvider> userContextProvider;

  private final Provider<ContentIdProvider> contentIdProvider;

  /**
   * Supplies the CoroutineDispatcher handed to each built object; which dispatcher that is gets
   * decided by whatever binds this Provider, not by this factory.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultPageAnalyticsProvider_Factory(
      Provider<PageMetadataProvider> pageMetadataProvider,
      Provider<PageAnalyticsClient> pageAnalyticsClientProvider,
      Provider<UserContextProvider> userContextProvider, Provider<ContentIdProvider> contentIdProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.pageMetadataProvider = pageMetadataProvider;
    this.pageAnalyticsClientProvider = pageAnalyticsClientProvider;
    this.userContextProvider = userContextProvider;
    this.contentIdProvider = contentIdProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultPageAnalyticsProvider get() {
    // Each call asks all five providers for a value, in constructor order, and builds a new
    // DefaultPageAnalyticsProvider; whether dependencies are shared between calls depends only on
    // what those providers return.
    return newInstance(pageMetadataProvider.get(), pageAnalyticsClientProvider.get(), userContextProvider.get(), contentIdProvider.get(), dispatcherProvider.get());
  }

  public static DefaultPageAnalyticsProvider_Factory create(
      Provider<PageMetadataProvider> pageMetadataProvider,
      Provider<PageAnalyticsClient> pageAnalyticsClientProvider,
      Provider<UserContextProvider> userContextProvider, Provider<ContentIdProvider> contentIdProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultPageAnalyticsProvider_Factory(pageMetadataProvider, pageAnalyticsClientProvider, userContextProvider, contentIdProvider, dispatcherProvider);
  }

  public static DefaultPageAnalyticsProvider newInstance(PageMetadataProvider pageMetadataProvider,
      PageAnalyticsClient pageAnalyticsClient, UserContextProvider userContextProvider,
      ContentIdProvider contentIdProvider, CoroutineDispatcher dispatcher) {
    return new DefaultPageAnalyticsProvider(pageMetadataProvider, pageAnalyticsClient, userContextProvider, contentIdProvider, dispatcher);
  }
}
