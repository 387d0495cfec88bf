/*
 * Supplies a PageOpener by taking a TreeConfiguration from its provider on each get() and handing
 * it to the module's providePageOpener. The module and the provider are fixed at construction, and
 * nothing else is stored between calls.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.page.PageOpener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeInternalModule_ProvidePageOpenerFactory implements Factory<PageOpener> {
  private final TreeInternalModule module;

  /**
   * Held as a Provider rather than a value, so the configuration is resolved only when get() runs.
   */
  private final Provider<TreeConfiguration> treeConfigurationProvider;

  public TreeInternalModule_ProvidePageOpenerFactory(TreeInternalModule module,
      Provider<TreeConfiguration> treeConfigurationProvider) {
    this.module = module;
    this.treeConfigurationProvider = treeConfigurationProvider;
  }

  @Override
  public PageOpener get() {
    return providePageOpener(module, treeConfigurationProvider.get());
  }

  public static TreeInternalModule_ProvidePageOpenerFactory create(TreeInternalModule module,
      Provider<TreeConfiguration> treeConfigurationProvider) {
    return new TreeInternalModule_ProvidePageOpenerFactory(module, treeConfigurationProvider);
  }

  public static PageOpener providePageOpener(TreeInternalModule instance,
      TreeConfiguration treeConfiguration) {
    // checkNotNullFromProvides turns a null from providePageOpener into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePageOpener(treeConfiguration));
  }
}
