/*
 * Supplies DefaultPageRestrictionsProvider objects to Dagger, combining a PageRestrictionsClient,
 * a PageMetadataProvider and an UpserterCacheUpdater taken from three providers. The providers are
 * fixed at construction through create() and read only inside get(), so building this factory
 * builds none of the dependencies. newInstance() is the direct route when all three values are
 * already in hand.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.provider;

import com.atlassian.android.confluence.core.feature.pagerestrictions.network.PageRestrictionsClient;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;

import dagger.internal.Factory;

public final class DefaultPageRestrictionsProvider_Factory implements Factory<DefaultPageRestrictionsProvider> {
  private final javax.inject.Provider<PageRestrictionsClient> pageRestrictionsClientProvider;

  /**
   * Unlike the other two fields, this name has no Provider suffix, yet it is also a provider and
   * is unwrapped only in get().
   */
  private final javax.inject.Provider<PageMetadataProvider> pageMetadataProvider;

  private final javax.inject.Provider<UpserterCacheUpdater> upserterProvider;

  public DefaultPageRestrictionsProvider_Factory(
      javax.inject.Provider<PageRestrictionsClient> pageRestrictionsClientProvider,
      javax.inject.Provider<PageMetadataProvider> pageMetadataProvider,
      javax.inject.Provider<UpserterCacheUpdater> upserterProvider) {
    this.pageRestrictionsClientProvider = pageRestrictionsClientProvider;
    this.pageMetadataProvider = pageMetadataProvider;
    this.upserterProvider = upserterProvider;
  }

  @Override
  public DefaultPageRestrictionsProvider get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the
    // constructor's parameter order, and each call returns a new object rather than a cached one.
    return newInstance(pageRestrictionsClientProvider.get(), pageMetadataProvider.get(), upserterProvider.get());
  }

  public static DefaultPageRestrictionsProvider_Factory create(
      javax.inject.Provider<PageRestrictionsClient> pageRestrictionsClientProvider,
      javax.inject.Provider<PageMetadataProvider> pageMetadataProvider,
      javax.inject.Provider<UpserterCacheUpdater> upserterProvider) {
    return new DefaultPageRestrictionsProvider_Factory(pageRestrictionsClientProvider, pageMetadataProvider, upserterProvider);
  }

  public static DefaultPageRestrictionsProvider newInstance(PageRestrictionsClient pageRestrictionsClient,
      PageMetadataProvider pageMetadataProvider, UpserterCacheUpdater upserter) {
    return new DefaultPageRestrictionsProvider(pageRestrictionsClient, pageMetadataProvider, upserter);
  }
}
