/*
 * Creates a LastVisitedLocalUpdater from a SpaceEntityDao, a DbPageMetadataStore, a
 * ViewPageRequest, a CoroutineScope and a CoroutineDispatcher. The constructor and create keep
 * only the providers. get resolves all five, in field order, and forwards them through newInstance
 * to the LastVisitedLocalUpdater constructor. newInstance also serves callers that already hold
 * the values.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load;

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class LastVisitedLocalUpdater_Factory implements Factory<LastVisitedLocalUpdater> {
  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  private final Provider<DbPageMetadataStore> pageMetadataStoreProvider;

  /**
   * The ViewPageRequest is resolved on each get, so the updater receives whatever request the
   * enclosing binding supplies at that moment.
   */
  private final Provider<ViewPageRequest> viewPageRequestProvider;

  /**
   * Scope and dispatcher are passed through untouched; which coroutine lifetime and thread pool
   * the updater uses is decided by their bindings, not here.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LastVisitedLocalUpdater_Factory(Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<DbPageMetadataStore> pageMetadataStoreProvider,
      Provider<ViewPageRequest> viewPageRequestProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
    this.pageMetadataStoreProvider = pageMetadataStoreProvider;
    this.viewPageRequestProvider = viewPageRequestProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LastVisitedLocalUpdater get() {
    // Every call builds a separate updater.
    return newInstance(spaceEntityDaoProvider.get(), pageMetadataStoreProvider.get(), viewPageRequestProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get());
  }

  public static LastVisitedLocalUpdater_Factory create(
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<DbPageMetadataStore> pageMetadataStoreProvider,
      Provider<ViewPageRequest> viewPageRequestProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LastVisitedLocalUpdater_Factory(spaceEntityDaoProvider, pageMetadataStoreProvider, viewPageRequestProvider, coroutineScopeProvider, dispatcherProvider);
  }

  public static LastVisitedLocalUpdater newInstance(SpaceEntityDao spaceEntityDao,
      DbPageMetadataStore pageMetadataStore, ViewPageRequest viewPageRequest,
      CoroutineScope coroutineScope, CoroutineDispatcher dispatcher) {
    // Argument order matches the LastVisitedLocalUpdater constructor, so changing one side without
    // the other breaks the wiring.
    return new LastVisitedLocalUpdater(spaceEntityDao, pageMetadataStore, viewPageRequest, coroutineScope, dispatcher);
  }
}
