/*
 * Builds a PageLocationSelectionHandler for one page identified by its remote id, plus tree, move
 * page and metadata providers and an IO dispatcher. Compared with the draft handler factories, it
 * takes a numeric page id and no DraftProvider. get resolves all five providers and passes the
 * values to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.common.ui.location;

import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PageLocationSelectionHandler_Factory implements Factory<PageLocationSelectionHandler> {
  /**
   * Boxed Long because Provider needs an object type, while newInstance takes a primitive long.
   */
  private final Provider<Long> pageRemoteIdProvider;

  private final Provider<TreeProvider> treeProvider;

  private final Provider<MovePageProvider> movePageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MetadataProvider> metadataProvider;

  public PageLocationSelectionHandler_Factory(Provider<Long> pageRemoteIdProvider,
      Provider<TreeProvider> treeProvider, Provider<MovePageProvider> movePageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MetadataProvider> metadataProvider) {
    this.pageRemoteIdProvider = pageRemoteIdProvider;
    this.treeProvider = treeProvider;
    this.movePageProvider = movePageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public PageLocationSelectionHandler get() {
    // The Long from pageRemoteIdProvider is auto-unboxed to long for newInstance. A null from that
    // provider therefore raises a NullPointerException here before any handler is built.
    return newInstance(pageRemoteIdProvider.get(), treeProvider.get(), movePageProvider.get(), ioDispatcherProvider.get(), metadataProvider.get());
  }

  public static PageLocationSelectionHandler_Factory create(
      Provider<Long> pageRemoteIdProvider, Provider<TreeProvider> treeProvider,
      Provider<MovePageProvider> movePageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MetadataProvider> metadataProvider) {
    return new PageLocationSelectionHandler_Factory(pageRemoteIdProvider, treeProvider, movePageProvider, ioDispatcherProvider, metadataProvider);
  }

  /**
   * Callers that already hold a primitive id can build the handler here without wrapping anything
   * in a Provider.
   */
  public static PageLocationSelectionHandler newInstance(long pageRemoteId,
      TreeProvider treeProvider, MovePageProvider movePageProvider,
      CoroutineDispatcher ioDispatcher, MetadataProvider metadataProvider) {
    return new PageLocationSelectionHandler(pageRemoteId, treeProvider, movePageProvider, ioDispatcher, metadataProvider);
  }
}
