/*
 * Supplies a PageAnalyticsClient by taking a DefaultPageAnalyticsClient from implProvider, handing
 * it to PageMetadataModule.provideApolloPageAnalyticsClient, and returning that method's result
 * after a null check.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.di;

import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.DefaultPageAnalyticsClient;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageMetadataModule_ProvideApolloPageAnalyticsClientFactory implements Factory<PageAnalyticsClient> {
  private final PageMetadataModule module;

  private final Provider<DefaultPageAnalyticsClient> implProvider;

  public PageMetadataModule_ProvideApolloPageAnalyticsClientFactory(PageMetadataModule module,
      Provider<DefaultPageAnalyticsClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageAnalyticsClient get() {
    // The implementation is requested from implProvider on every get, so whether the same instance
    // comes back depends on how that provider is bound.
    return provideApolloPageAnalyticsClient(module, implProvider.get());
  }

  public static PageMetadataModule_ProvideApolloPageAnalyticsClientFactory create(
      PageMetadataModule module, Provider<DefaultPageAnalyticsClient> implProvider) {
    return new PageMetadataModule_ProvideApolloPageAnalyticsClientFactory(module, implProvider);
  }

  public static PageAnalyticsClient provideApolloPageAnalyticsClient(PageMetadataModule instance,
      DefaultPageAnalyticsClient impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloPageAnalyticsClient(impl));
  }
}
