/*
 * Supplies the TreeSpinnerViewFactory interface by passing a DefaultTreeSpinnerViewFactory to
 * TreeViewerPublicModule.treeSpinnerViewFactory, as a Dagger Factory. Each get() resolves the
 * implementation, lets the module return it under the interface type and null-checks the result.
 * The static methods repeat these steps without a factory instance.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.up.DefaultTreeSpinnerViewFactory;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeViewerPublicModule_TreeSpinnerViewFactoryFactory implements Factory<TreeSpinnerViewFactory> {
  private final TreeViewerPublicModule module;

  private final Provider<DefaultTreeSpinnerViewFactory> implProvider;

  public TreeViewerPublicModule_TreeSpinnerViewFactoryFactory(TreeViewerPublicModule module,
      Provider<DefaultTreeSpinnerViewFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TreeSpinnerViewFactory get() {
    // The implementation comes from implProvider on each call, so sharing across callers depends
    // on how that provider is scoped.
    return treeSpinnerViewFactory(module, implProvider.get());
  }

  public static TreeViewerPublicModule_TreeSpinnerViewFactoryFactory create(
      TreeViewerPublicModule module, Provider<DefaultTreeSpinnerViewFactory> implProvider) {
    return new TreeViewerPublicModule_TreeSpinnerViewFactoryFactory(module, implProvider);
  }

  public static TreeSpinnerViewFactory treeSpinnerViewFactory(TreeViewerPublicModule instance,
      DefaultTreeSpinnerViewFactory impl) {
    // A null result from the module raises a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.treeSpinnerViewFactory(impl));
  }
}
