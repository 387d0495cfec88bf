/*
 * Turns a ViewTableDelegate into the NavigationLauncher used by the table view. It fetches the
 * delegate and hands it to ViewTableModule.provideNavigationLauncher, and the result passes
 * Dagger's null check before it is returned.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di;

import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableDelegate;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewTableModule_ProvideNavigationLauncherFactory implements Factory<NavigationLauncher> {
  private final ViewTableModule module;

  private final Provider<ViewTableDelegate> viewTableDelegateProvider;

  public ViewTableModule_ProvideNavigationLauncherFactory(ViewTableModule module,
      Provider<ViewTableDelegate> viewTableDelegateProvider) {
    this.module = module;
    this.viewTableDelegateProvider = viewTableDelegateProvider;
  }

  @Override
  public NavigationLauncher get() {
    return provideNavigationLauncher(module, viewTableDelegateProvider.get());
  }

  public static ViewTableModule_ProvideNavigationLauncherFactory create(ViewTableModule module,
      Provider<ViewTableDelegate> viewTableDelegateProvider) {
    return new ViewTableModule_ProvideNavigationLauncherFactory(module, viewTableDelegateProvider);
  }

  /**
   * Callers that already hold a delegate can use this static form without a provider. A null
   * launcher from the module raises an exception here.
   */
  public static NavigationLauncher provideNavigationLauncher(ViewTableModule instance,
      ViewTableDelegate viewTabDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationLauncher(viewTabDelegate));
  }
}
