/*
 * Builds DefaultPageCreationMetadataStore objects for Dagger from a metadata DAO and a cache
 * updater, each fetched from its own Provider. get() draws one value from each provider and hands
 * them to newInstance, which calls the store's constructor. create only wraps the two providers in
 * a new factory.
 */
package com.atlassian.android.confluence.core.model.provider.page.context;

import com.atlassian.android.confluence.shared.data.room.dao.PageCreationMetadataDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageCreationMetadataStore_Factory implements Factory<DefaultPageCreationMetadataStore> {
  private final Provider<PageCreationMetadataDao> pageCreationMetadataDaoProvider;

  private final Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider;

  public DefaultPageCreationMetadataStore_Factory(
      Provider<PageCreationMetadataDao> pageCreationMetadataDaoProvider,
      Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider) {
    this.pageCreationMetadataDaoProvider = pageCreationMetadataDaoProvider;
    this.upserterCacheUpdaterProvider = upserterCacheUpdaterProvider;
  }

  @Override
  public DefaultPageCreationMetadataStore get() {
    // Both providers are queried on every call, in constructor order, so each get() returns a new
    // store. Whether the DAO or updater is reused depends on how those providers are bound.
    return newInstance(pageCreationMetadataDaoProvider.get(), upserterCacheUpdaterProvider.get());
  }

  public static DefaultPageCreationMetadataStore_Factory create(
      Provider<PageCreationMetadataDao> pageCreationMetadataDaoProvider,
      Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider) {
    return new DefaultPageCreationMetadataStore_Factory(pageCreationMetadataDaoProvider, upserterCacheUpdaterProvider);
  }

  public static DefaultPageCreationMetadataStore newInstance(PageCreationMetadataDao pageCreationMetadataDao,
      UpserterCacheUpdater upserterCacheUpdater) {
    return new DefaultPageCreationMetadataStore(pageCreationMetadataDao, upserterCacheUpdater);
  }
}
