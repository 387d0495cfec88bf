/*
 * Mirrors the pages-callback factory for spaces. get() takes the TreeDataRenderStateStore from its
 * provider and hands it to the module's provideSpacesRenderedCallback, so both rendered callbacks
 * are built around a store of the same type.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.SpacesRenderedCallback;
import com.atlassian.android.confluence.core.feature.tree.TreeDataRenderStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeModule_ProvideSpacesRenderedCallbackFactory implements Factory<SpacesRenderedCallback> {
  private final TreeModule module;

  /**
   * Read on every get(). Whether repeated callbacks share one store depends on this provider, not
   * on this class.
   */
  private final Provider<TreeDataRenderStateStore> treeDataRenderStateStoreProvider;

  public TreeModule_ProvideSpacesRenderedCallbackFactory(TreeModule module,
      Provider<TreeDataRenderStateStore> treeDataRenderStateStoreProvider) {
    this.module = module;
    this.treeDataRenderStateStoreProvider = treeDataRenderStateStoreProvider;
  }

  @Override
  public SpacesRenderedCallback get() {
    return provideSpacesRenderedCallback(module, treeDataRenderStateStoreProvider.get());
  }

  public static TreeModule_ProvideSpacesRenderedCallbackFactory create(TreeModule module,
      Provider<TreeDataRenderStateStore> treeDataRenderStateStoreProvider) {
    return new TreeModule_ProvideSpacesRenderedCallbackFactory(module, treeDataRenderStateStoreProvider);
  }

  public static SpacesRenderedCallback provideSpacesRenderedCallback(TreeModule instance,
      TreeDataRenderStateStore treeDataRenderStateStore) {
    // A null from the module becomes a NullPointerException with this message when the binding is
    // resolved.
    return Preconditions.checkNotNull(instance.provideSpacesRenderedCallback(treeDataRenderStateStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
