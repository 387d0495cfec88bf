package com.atlassian.android.confluence.core.model.provider.content.metadata;

import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.PageTreeMinimalStore;
import com.atlassian.android.confluence.core.model.provider.page.context.PageCreationMetadataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds DefaultDraftMetadataProvider from the draft REST client, the page-tree store, the
 * page-creation metadata store and a coroutine dispatcher.
 */
public final class DefaultDraftMetadataProvider_Factory implements Factory<DefaultDraftMetadataProvider> {
  private final Provider<RestDraftMetadataClient> restClientProvider;

  private final Provider<PageTreeMinimalStore> treePageStoreProvider;

  private final Provider<PageCreationMetadataStore> pageCreationMetadataStoreProvider;

  /**
   * The type is a plain CoroutineDispatcher, so the binding decides which dispatcher arrives, not
   * this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultDraftMetadataProvider_Factory(
      Provider<RestDraftMetadataClient> restClientProvider,
      Provider<PageTreeMinimalStore> treePageStoreProvider,
      Provider<PageCreationMetadataStore> pageCreationMetadataStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.restClientProvider = restClientProvider;
    this.treePageStoreProvider = treePageStoreProvider;
    this.pageCreationMetadataStoreProvider = pageCreationMetadataStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultDraftMetadataProvider get() {
    // Resolves all four providers on every call and returns a new object each time. Argument order
    // matches the constructor's parameters.
    return newInstance(restClientProvider.get(), treePageStoreProvider.get(), pageCreationMetadataStoreProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultDraftMetadataProvider_Factory create(
      Provider<RestDraftMetadataClient> restClientProvider,
      Provider<PageTreeMinimalStore> treePageStoreProvider,
      Provider<PageCreationMetadataStore> pageCreationMetadataStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDraftMetadataProvider_Factory(restClientProvider, treePageStoreProvider, pageCreationMetadataStoreProvider, ioDispatcherProvider);
  }

  /**
   * Calls the constructor directly, with no provider lookup.
   */
  public static DefaultDraftMetadataProvider newInstance(RestDraftMetadataClient restClient,
      PageTreeMinimalStore treePageStore, PageCreationMetadataStore pageCreationMetadataStore,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultDraftMetadataProvider(restClient, treePageStore, pageCreationMetadataStore, ioDispatcher);
  }
}
