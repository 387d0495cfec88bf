/*
 * Supplies MediaLinkOpener instances by taking a NavigationLauncher from its provider and passing
 * it to ViewTableModule.provideMediaLinkOpener. The static helper wraps that module call in
 * Dagger's null check, so a null result from the module throws instead of reaching callers.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di;

import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewTableModule_ProvideMediaLinkOpenerFactory implements Factory<MediaLinkOpener> {
  private final ViewTableModule module;

  private final Provider<NavigationLauncher> navigationLauncherProvider;

  public ViewTableModule_ProvideMediaLinkOpenerFactory(ViewTableModule module,
      Provider<NavigationLauncher> navigationLauncherProvider) {
    this.module = module;
    this.navigationLauncherProvider = navigationLauncherProvider;
  }

  @Override
  public MediaLinkOpener get() {
    // Nothing is cached here, so each get call fetches a launcher and calls the module again.
    return provideMediaLinkOpener(module, navigationLauncherProvider.get());
  }

  public static ViewTableModule_ProvideMediaLinkOpenerFactory create(ViewTableModule module,
      Provider<NavigationLauncher> navigationLauncherProvider) {
    return new ViewTableModule_ProvideMediaLinkOpenerFactory(module, navigationLauncherProvider);
  }

  public static MediaLinkOpener provideMediaLinkOpener(ViewTableModule instance,
      NavigationLauncher navigationLauncher) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaLinkOpener(navigationLauncher));
  }
}
