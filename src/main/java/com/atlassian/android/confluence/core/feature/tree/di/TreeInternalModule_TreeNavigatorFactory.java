/*
 * Produces a TreeNavigator by fetching a DefaultNavigator from its provider on each get() and
 * passing it to the module's treeNavigator method. The static create and treeNavigator methods let
 * wiring code build the factory, or invoke the module with the same null check without an
 * instance.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeInternalModule_TreeNavigatorFactory implements Factory<TreeNavigator> {
  private final TreeInternalModule module;

  private final Provider<DefaultNavigator> navigatorProvider;

  public TreeInternalModule_TreeNavigatorFactory(TreeInternalModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TreeNavigator get() {
    // There is no caching here, so whether the DefaultNavigator is shared across calls is up to
    // its provider.
    return treeNavigator(module, navigatorProvider.get());
  }

  public static TreeInternalModule_TreeNavigatorFactory create(TreeInternalModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    return new TreeInternalModule_TreeNavigatorFactory(module, navigatorProvider);
  }

  public static TreeNavigator treeNavigator(TreeInternalModule instance,
      DefaultNavigator navigator) {
    // A null from treeNavigator throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.treeNavigator(navigator));
  }
}
