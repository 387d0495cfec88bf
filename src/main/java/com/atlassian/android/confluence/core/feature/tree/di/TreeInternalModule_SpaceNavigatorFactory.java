/*
 * Gives out a SpaceNavigator derived from a DefaultNavigator: get() resolves the DefaultNavigator
 * from its provider and lets the module's spaceNavigator method produce the SpaceNavigator. The
 * factories for TreeNavigator, TreeBackNavigator and TreeStateObserver in this package also take a
 * DefaultNavigator provider.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeInternalModule_SpaceNavigatorFactory implements Factory<SpaceNavigator> {
  private final TreeInternalModule module;

  private final Provider<DefaultNavigator> navigatorProvider;

  public TreeInternalModule_SpaceNavigatorFactory(TreeInternalModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SpaceNavigator get() {
    return spaceNavigator(module, navigatorProvider.get());
  }

  public static TreeInternalModule_SpaceNavigatorFactory create(TreeInternalModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    return new TreeInternalModule_SpaceNavigatorFactory(module, navigatorProvider);
  }

  public static SpaceNavigator spaceNavigator(TreeInternalModule instance,
      DefaultNavigator navigator) {
    // Throws NullPointerException if spaceNavigator returns null.
    return Preconditions.checkNotNullFromProvides(instance.spaceNavigator(navigator));
  }
}
