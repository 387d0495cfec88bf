/*
 * Supplies a PageTreeNavigator by passing the DefaultNavigator from navigatorProvider through the
 * module's pageTreeNavigator method. It does this either lazily through get, or directly through
 * the static pageTreeNavigator when the caller already holds a navigator.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator;
import com.atlassian.android.confluence.core.feature.tree.nav.PageTreeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultilevelTreeModule_PageTreeNavigatorFactory implements Factory<PageTreeNavigator> {
  private final MultilevelTreeModule module;

  private final Provider<DefaultNavigator> navigatorProvider;

  public MultilevelTreeModule_PageTreeNavigatorFactory(MultilevelTreeModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PageTreeNavigator get() {
    // Resolves a navigator on every call without caching it; a null from the module method throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.pageTreeNavigator(navigatorProvider.get()));
  }

  public static MultilevelTreeModule_PageTreeNavigatorFactory create(MultilevelTreeModule module,
      Provider<DefaultNavigator> navigatorProvider) {
    return new MultilevelTreeModule_PageTreeNavigatorFactory(module, navigatorProvider);
  }

  public static PageTreeNavigator pageTreeNavigator(MultilevelTreeModule instance,
      DefaultNavigator navigator) {
    return Preconditions.checkNotNullFromProvides(instance.pageTreeNavigator(navigator));
  }
}
