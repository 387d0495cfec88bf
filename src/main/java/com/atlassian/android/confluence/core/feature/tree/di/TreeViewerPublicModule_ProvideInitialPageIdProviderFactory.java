/*
 * Supplies an InitialLocationProvider by passing a TreeConfiguration to
 * TreeViewerPublicModule.provideInitialPageIdProvider, as a Dagger Factory. Each get() reads the
 * configuration from treeConfigurationProvider at call time and checks the module's result for
 * null. The static create and provideInitialPageIdProvider methods repeat these steps without a
 * factory instance.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeViewerPublicModule_ProvideInitialPageIdProviderFactory implements Factory<InitialLocationProvider> {
  private final TreeViewerPublicModule module;

  private final Provider<TreeConfiguration> treeConfigurationProvider;

  public TreeViewerPublicModule_ProvideInitialPageIdProviderFactory(TreeViewerPublicModule module,
      Provider<TreeConfiguration> treeConfigurationProvider) {
    this.module = module;
    this.treeConfigurationProvider = treeConfigurationProvider;
  }

  @Override
  public InitialLocationProvider get() {
    // The configuration is fetched on every call, not cached in this factory.
    return provideInitialPageIdProvider(module, treeConfigurationProvider.get());
  }

  public static TreeViewerPublicModule_ProvideInitialPageIdProviderFactory create(
      TreeViewerPublicModule module, Provider<TreeConfiguration> treeConfigurationProvider) {
    return new TreeViewerPublicModule_ProvideInitialPageIdProviderFactory(module, treeConfigurationProvider);
  }

  public static InitialLocationProvider provideInitialPageIdProvider(TreeViewerPublicModule instance,
      TreeConfiguration treeConfiguration) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInitialPageIdProvider(treeConfiguration));
  }
}
