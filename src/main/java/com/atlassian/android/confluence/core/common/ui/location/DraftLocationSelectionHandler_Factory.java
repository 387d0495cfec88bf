/*
 * Creates a DraftLocationSelectionHandler for one draft identified by a String key, together with
 * the draft, tree, move page and metadata providers and an IO dispatcher. The draft key arrives
 * through its own Provider like any other dependency, so the handler gets whichever key the
 * injection graph supplies when get runs. create and newInstance mirror the constructor and get:
 * one takes providers and the other takes plain values.
 */
package com.atlassian.android.confluence.core.common.ui.location;

import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DraftLocationSelectionHandler_Factory implements Factory<DraftLocationSelectionHandler> {
  /**
   * Provider for the draft key. It is read fresh on every get rather than captured as a value at
   * construction.
   */
  private final Provider<String> draftKeyProvider;

  private final Provider<DraftProvider> draftProvider;

  private final Provider<TreeProvider> treeProvider;

  private final Provider<MovePageProvider> movePageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MetadataProvider> metadataProvider;

  public DraftLocationSelectionHandler_Factory(Provider<String> draftKeyProvider,
      Provider<DraftProvider> draftProvider, Provider<TreeProvider> treeProvider,
      Provider<MovePageProvider> movePageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MetadataProvider> metadataProvider) {
    this.draftKeyProvider = draftKeyProvider;
    this.draftProvider = draftProvider;
    this.treeProvider = treeProvider;
    this.movePageProvider = movePageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public DraftLocationSelectionHandler get() {
    // Six provider reads per call, in constructor order. A provider that throws stops construction
    // before the handler exists.
    return newInstance(draftKeyProvider.get(), draftProvider.get(), treeProvider.get(), movePageProvider.get(), ioDispatcherProvider.get(), metadataProvider.get());
  }

  public static DraftLocationSelectionHandler_Factory create(Provider<String> draftKeyProvider,
      Provider<DraftProvider> draftProvider, Provider<TreeProvider> treeProvider,
      Provider<MovePageProvider> movePageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MetadataProvider> metadataProvider) {
    return new DraftLocationSelectionHandler_Factory(draftKeyProvider, draftProvider, treeProvider, movePageProvider, ioDispatcherProvider, metadataProvider);
  }

  /**
   * The key is passed through unchanged, so an empty or null value reaches the handler constructor
   * exactly as given.
   */
  public static DraftLocationSelectionHandler newInstance(String draftKey,
      DraftProvider draftProvider, TreeProvider treeProvider, MovePageProvider movePageProvider,
      CoroutineDispatcher ioDispatcher, MetadataProvider metadataProvider) {
    return new DraftLocationSelectionHandler(draftKey, draftProvider, treeProvider, movePageProvider, ioDispatcher, metadataProvider);
  }
}
