/*
 * Builds the PagesRenderedCallback from a TreeDataRenderStateStore: get() pulls the store from its
 * provider and passes it to the module's providePagesRenderedCallback. The spaces-callback and
 * stream-provider factories take a provider of the same store type. How that provider is scoped
 * decides whether all three work on one shared store or on separate ones.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.PagesRenderedCallback;
import com.atlassian.android.confluence.core.feature.tree.TreeDataRenderStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeModule_ProvidePagesRenderedCallbackFactory implements Factory<PagesRenderedCallback> {
  private final TreeModule module;

  private final Provider<TreeDataRenderStateStore> treeDataRenderStateStoreProvider;

  public TreeModule_ProvidePagesRenderedCallbackFactory(TreeModule module,
      Provider<TreeDataRenderStateStore> treeDataRenderStateStoreProvider) {
    this.module = module;
    this.treeDataRenderStateStoreProvider = treeDataRenderStateStoreProvider;
  }

  @Override
  public PagesRenderedCallback get() {
    // The store is fetched before the module call. A failure in the store's provider propagates
    // out of get(), and the module method is never reached.
    return providePagesRenderedCallback(module, treeDataRenderStateStoreProvider.get());
  }

  public static TreeModule_ProvidePagesRenderedCallbackFactory create(TreeModule module,
      Provider<TreeDataRenderStateStore> treeDataRenderStateStoreProvider) {
    return new TreeModule_ProvidePagesRenderedCallbackFactory(module, treeDataRenderStateStoreProvider);
  }

  public static PagesRenderedCallback providePagesRenderedCallback(TreeModule instance,
      TreeDataRenderStateStore treeDataRenderStateStore) {
    return Preconditions.checkNotNull(instance.providePagesRenderedCallback(treeDataRenderStateStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
