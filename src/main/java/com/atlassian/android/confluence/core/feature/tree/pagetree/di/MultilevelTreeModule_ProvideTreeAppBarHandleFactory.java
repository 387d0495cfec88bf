/*
 * Supplies a TreeAppBarHandle that the module's provideTreeAppBarHandle derives from a
 * TreeConfiguration taken from treeConfigurationProvider. The input is configuration rather than a
 * concrete handle, so the handle depends on whatever configuration that provider yields when get
 * runs. The static method does the same null-checked mapping for a configuration already in hand.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.TreeAppBarHandle;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultilevelTreeModule_ProvideTreeAppBarHandleFactory implements Factory<TreeAppBarHandle> {
  private final MultilevelTreeModule module;

  /**
   * Read only inside get, so each call uses whatever configuration the provider returns at that
   * moment, not at construction.
   */
  private final Provider<TreeConfiguration> treeConfigurationProvider;

  public MultilevelTreeModule_ProvideTreeAppBarHandleFactory(MultilevelTreeModule module,
      Provider<TreeConfiguration> treeConfigurationProvider) {
    this.module = module;
    this.treeConfigurationProvider = treeConfigurationProvider;
  }

  @Override
  public TreeAppBarHandle get() {
    // A null handle from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTreeAppBarHandle(treeConfigurationProvider.get()));
  }

  public static MultilevelTreeModule_ProvideTreeAppBarHandleFactory create(MultilevelTreeModule module,
      Provider<TreeConfiguration> treeConfigurationProvider) {
    return new MultilevelTreeModule_ProvideTreeAppBarHandleFactory(module, treeConfigurationProvider);
  }

  public static TreeAppBarHandle provideTreeAppBarHandle(MultilevelTreeModule instance,
      TreeConfiguration treeConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideTreeAppBarHandle(treeConfiguration));
  }
}
