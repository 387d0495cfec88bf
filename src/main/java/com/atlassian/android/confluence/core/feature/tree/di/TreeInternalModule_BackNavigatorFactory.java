/*
 * Supplies a TreeBackNavigator to Dagger by taking a DefaultNavigator from its provider and
 * passing it to the module's backNavigator method. The static backNavigator helper does the real
 * work, so get() and any direct caller share the same null check.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeBackNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeInternalModule_BackNavigatorFactory implements Factory<TreeBackNavigator> {
  private final TreeInternalModule module;

  private final Provider<DefaultNavigator> navigatorProvider;

  public TreeInternalModule_BackNavigatorFactory(TreeInternalModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TreeBackNavigator get() {
    // A fresh provider lookup happens on every get(), and this factory keeps no instance of its
    // own, so whether the navigator is reused depends on how the DefaultNavigator binding is
    // scoped.
    return backNavigator(module, navigatorProvider.get());
  }

  public static TreeInternalModule_BackNavigatorFactory create(TreeInternalModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    return new TreeInternalModule_BackNavigatorFactory(module, navigatorProvider);
  }

  public static TreeBackNavigator backNavigator(TreeInternalModule instance,
      DefaultNavigator navigator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.backNavigator(navigator));
  }
}
