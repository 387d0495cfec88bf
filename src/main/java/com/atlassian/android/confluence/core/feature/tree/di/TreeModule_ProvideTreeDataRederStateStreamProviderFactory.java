/*
 * Produces a TreeDataRenderStateStreamProvider from a TreeDataRenderStateStore: get() fetches the
 * store and passes it to the module's provideTreeDataRederStateStreamProvider. The two
 * rendered-callback factories consume the same store type. The store provider's scoping therefore
 * decides whether this stream provider and those callbacks work on one shared store.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.TreeDataRenderStateStore;
import com.atlassian.android.confluence.core.feature.tree.TreeDataRenderStateStreamProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeModule_ProvideTreeDataRederStateStreamProviderFactory implements Factory<TreeDataRenderStateStreamProvider> {
  private final TreeModule module;

  /**
   * Queried once per get() call, just before the module method runs.
   */
  private final Provider<TreeDataRenderStateStore> treeDataRenderStateStoreProvider;

  public TreeModule_ProvideTreeDataRederStateStreamProviderFactory(TreeModule module,
      Provider<TreeDataRenderStateStore> treeDataRenderStateStoreProvider) {
    this.module = module;
    this.treeDataRenderStateStoreProvider = treeDataRenderStateStoreProvider;
  }

  @Override
  public TreeDataRenderStateStreamProvider get() {
    return provideTreeDataRederStateStreamProvider(module, treeDataRenderStateStoreProvider.get());
  }

  public static TreeModule_ProvideTreeDataRederStateStreamProviderFactory create(
      TreeModule module,
      Provider<TreeDataRenderStateStore> treeDataRenderStateStoreProvider) {
    return new TreeModule_ProvideTreeDataRederStateStreamProviderFactory(module, treeDataRenderStateStoreProvider);
  }

  public static TreeDataRenderStateStreamProvider provideTreeDataRederStateStreamProvider(
      TreeModule instance, TreeDataRenderStateStore treeDataRenderStateStore) {
    // A null from the module is turned into a NullPointerException with this message, so the
    // stream provider is never injected as null.
    return Preconditions.checkNotNull(instance.provideTreeDataRederStateStreamProvider(treeDataRenderStateStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
