/*
 * Builds DraftLocationSelectionHandlerFactory objects from five dependencies: the draft provider,
 * the page tree provider, the move page provider, an IO dispatcher and the metadata provider.
 * Unlike DraftLocationSelectionHandler_Factory, no draft key is among its dependencies. The
 * constructor keeps the providers and get resolves them. create and newInstance are static entry
 * points: one takes providers and the other takes values that are already resolved.
 */
package com.atlassian.android.confluence.core.common.ui.location;

import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DraftLocationSelectionHandlerFactory_Factory implements Factory<DraftLocationSelectionHandlerFactory> {
  private final Provider<DraftProvider> draftProvider;

  private final Provider<TreeProvider> treeProvider;

  private final Provider<MovePageProvider> movePageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MetadataProvider> metadataProvider;

  public DraftLocationSelectionHandlerFactory_Factory(Provider<DraftProvider> draftProvider,
      Provider<TreeProvider> treeProvider, Provider<MovePageProvider> movePageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MetadataProvider> metadataProvider) {
    this.draftProvider = draftProvider;
    this.treeProvider = treeProvider;
    this.movePageProvider = movePageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public DraftLocationSelectionHandlerFactory get() {
    // Each of the five providers is read once per call, in the order draft, tree, move page,
    // dispatcher, metadata, so every get builds a new factory object.
    return newInstance(draftProvider.get(), treeProvider.get(), movePageProvider.get(), ioDispatcherProvider.get(), metadataProvider.get());
  }

  public static DraftLocationSelectionHandlerFactory_Factory create(
      Provider<DraftProvider> draftProvider, Provider<TreeProvider> treeProvider,
      Provider<MovePageProvider> movePageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MetadataProvider> metadataProvider) {
    return new DraftLocationSelectionHandlerFactory_Factory(draftProvider, treeProvider, movePageProvider, ioDispatcherProvider, metadataProvider);
  }

  /**
   * Takes resolved values directly. No null check happens here, so whatever is passed goes
   * straight to the constructor.
   */
  public static DraftLocationSelectionHandlerFactory newInstance(DraftProvider draftProvider,
      TreeProvider treeProvider, MovePageProvider movePageProvider,
      CoroutineDispatcher ioDispatcher, MetadataProvider metadataProvider) {
    return new DraftLocationSelectionHandlerFactory(draftProvider, treeProvider, movePageProvider, ioDispatcher, metadataProvider);
  }
}
