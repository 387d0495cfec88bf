/*
 * Builds a TreeStateObserver from a DefaultNavigator through TreeModule's treeStateObserver
 * method. get() resolves the navigator from its provider each time and delegates to the static
 * treeStateObserver, which also serves callers that already hold a module and a navigator.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeModule_TreeStateObserverFactory implements Factory<TreeStateObserver> {
  private final TreeModule module;

  private final Provider<DefaultNavigator> navigatorProvider;

  public TreeModule_TreeStateObserverFactory(TreeModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TreeStateObserver get() {
    return treeStateObserver(module, navigatorProvider.get());
  }

  public static TreeModule_TreeStateObserverFactory create(TreeModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    return new TreeModule_TreeStateObserverFactory(module, navigatorProvider);
  }

  public static TreeStateObserver treeStateObserver(TreeModule instance,
      DefaultNavigator navigator) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.treeStateObserver(navigator));
  }
}
