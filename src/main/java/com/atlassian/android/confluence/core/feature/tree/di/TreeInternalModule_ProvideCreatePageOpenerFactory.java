/*
 * Builds a CreatePageOpener for injection: get() reads a TreeConfiguration from its provider and
 * passes it to the module's provideCreatePageOpener. The static create and provideCreatePageOpener
 * methods let other wiring code build the factory, or call the module directly with the same null
 * check.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.page.CreatePageOpener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeInternalModule_ProvideCreatePageOpenerFactory implements Factory<CreatePageOpener> {
  private final TreeInternalModule module;

  private final Provider<TreeConfiguration> treeConfigurationProvider;

  public TreeInternalModule_ProvideCreatePageOpenerFactory(TreeInternalModule module,
      Provider<TreeConfiguration> treeConfigurationProvider) {
    this.module = module;
    this.treeConfigurationProvider = treeConfigurationProvider;
  }

  @Override
  public CreatePageOpener get() {
    // The configuration is fetched at call time, not at construction, so each get() uses whatever
    // TreeConfiguration the provider yields at that moment.
    return provideCreatePageOpener(module, treeConfigurationProvider.get());
  }

  public static TreeInternalModule_ProvideCreatePageOpenerFactory create(TreeInternalModule module,
      Provider<TreeConfiguration> treeConfigurationProvider) {
    return new TreeInternalModule_ProvideCreatePageOpenerFactory(module, treeConfigurationProvider);
  }

  public static CreatePageOpener provideCreatePageOpener(TreeInternalModule instance,
      TreeConfiguration treeConfiguration) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCreatePageOpener(treeConfiguration));
  }
}
