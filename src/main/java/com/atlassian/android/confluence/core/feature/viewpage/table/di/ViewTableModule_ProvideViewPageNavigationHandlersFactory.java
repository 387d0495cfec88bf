/*
 * Produces NavigationHandlers from two collaborators, a NavigationLauncher and a MediaLinkOpener,
 * by passing both with the stored module to provideViewPageNavigationHandlers. Both providers are
 * read and the module is called again on every get.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di;

import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHandlers;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewTableModule_ProvideViewPageNavigationHandlersFactory implements Factory<NavigationHandlers> {
  private final ViewTableModule module;

  private final Provider<NavigationLauncher> navigationLauncherProvider;

  private final Provider<MediaLinkOpener> mediaLinkOpenerProvider;

  public ViewTableModule_ProvideViewPageNavigationHandlersFactory(ViewTableModule module,
      Provider<NavigationLauncher> navigationLauncherProvider,
      Provider<MediaLinkOpener> mediaLinkOpenerProvider) {
    this.module = module;
    this.navigationLauncherProvider = navigationLauncherProvider;
    this.mediaLinkOpenerProvider = mediaLinkOpenerProvider;
  }

  @Override
  public NavigationHandlers get() {
    // The launcher is fetched before the opener. If either provider throws, the exception
    // propagates and no handlers are built.
    return provideViewPageNavigationHandlers(module, navigationLauncherProvider.get(), mediaLinkOpenerProvider.get());
  }

  public static ViewTableModule_ProvideViewPageNavigationHandlersFactory create(
      ViewTableModule module, Provider<NavigationLauncher> navigationLauncherProvider,
      Provider<MediaLinkOpener> mediaLinkOpenerProvider) {
    return new ViewTableModule_ProvideViewPageNavigationHandlersFactory(module, navigationLauncherProvider, mediaLinkOpenerProvider);
  }

  public static NavigationHandlers provideViewPageNavigationHandlers(ViewTableModule instance,
      NavigationLauncher navigationLauncher, MediaLinkOpener mediaLinkOpener) {
    // The parameters run launcher then opener, matching the module method. A null result throws
    // rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageNavigationHandlers(navigationLauncher, mediaLinkOpener));
  }
}
