/*
 * Builds StarredPagesFragment through constructor injection, handing it five collaborators: the
 * starred-pages list loader, an error dispatcher, a view-page launcher, the combined starred-pages
 * tracker and the star-page use case. The factory holds only providers. Every get() resolves all
 * five again and constructs a fresh fragment, so no fragment instance is ever reused by this
 * class. The module factory for the fragment binding draws its StarredPagesFragment from a
 * provider of this kind and hands it on as a plain Fragment.
 */
package com.atlassian.android.confluence.core.feature.starred;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.feature.starred.analytics.StarredPagesCombinedTracker;
import com.atlassian.android.confluence.core.feature.starred.flight.StarredPagesListLoader;
import com.atlassian.android.confluence.core.feature.starred.usecase.StarPageUseCase;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredPagesFragment_Factory implements Factory<StarredPagesFragment> {
  private final Provider<StarredPagesListLoader> loaderProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<ViewPageActivityLauncher> viewPageLauncherProvider;

  /**
   * The tracker is requested by its interface type; which implementation arrives is decided by
   * whatever binds StarredPagesCombinedTracker.
   */
  private final Provider<StarredPagesCombinedTracker> trackerProvider;

  private final Provider<StarPageUseCase> starPageUseCaseProvider;

  public StarredPagesFragment_Factory(Provider<StarredPagesListLoader> loaderProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ViewPageActivityLauncher> viewPageLauncherProvider,
      Provider<StarredPagesCombinedTracker> trackerProvider,
      Provider<StarPageUseCase> starPageUseCaseProvider) {
    this.loaderProvider = loaderProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.viewPageLauncherProvider = viewPageLauncherProvider;
    this.trackerProvider = trackerProvider;
    this.starPageUseCaseProvider = starPageUseCaseProvider;
  }

  @Override
  public StarredPagesFragment get() {
    // Providers are queried loader first and use case last; a throwing provider aborts before the
    // remaining ones are asked and before any fragment exists.
    return newInstance(loaderProvider.get(), errorDispatcherProvider.get(), viewPageLauncherProvider.get(), trackerProvider.get(), starPageUseCaseProvider.get());
  }

  /**
   * Only wraps the five providers; no dependency is resolved until get() is called.
   */
  public static StarredPagesFragment_Factory create(
      Provider<StarredPagesListLoader> loaderProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ViewPageActivityLauncher> viewPageLauncherProvider,
      Provider<StarredPagesCombinedTracker> trackerProvider,
      Provider<StarPageUseCase> starPageUseCaseProvider) {
    return new StarredPagesFragment_Factory(loaderProvider, errorDispatcherProvider, viewPageLauncherProvider, trackerProvider, starPageUseCaseProvider);
  }

  /**
   * Constructs the fragment directly from resolved dependencies, bypassing the providers; get()
   * delegates here so both paths construct it identically.
   */
  public static StarredPagesFragment newInstance(StarredPagesListLoader loader,
      ErrorDispatcher errorDispatcher, ViewPageActivityLauncher viewPageLauncher,
      StarredPagesCombinedTracker tracker, StarPageUseCase starPageUseCase) {
    return new StarredPagesFragment(loader, errorDispatcher, viewPageLauncher, tracker, starPageUseCase);
  }
}
