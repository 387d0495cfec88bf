/*
 * Supplies a NavigationHelper straight from FullPageEditorModule's provideNavigationHelper. That
 * method takes no arguments, so the factory holds only the module and has no Providers to resolve.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullPageEditorModule_ProvideNavigationHelperFactory implements Factory<NavigationHelper> {
  private final FullPageEditorModule module;

  public FullPageEditorModule_ProvideNavigationHelperFactory(FullPageEditorModule module) {
    this.module = module;
  }

  @Override
  public NavigationHelper get() {
    return provideNavigationHelper(module);
  }

  public static FullPageEditorModule_ProvideNavigationHelperFactory create(
      FullPageEditorModule module) {
    return new FullPageEditorModule_ProvideNavigationHelperFactory(module);
  }

  public static NavigationHelper provideNavigationHelper(FullPageEditorModule instance) {
    // Every call asks the module anew, and a null return throws a NullPointerException instead of
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationHelper());
  }
}
