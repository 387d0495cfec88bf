/*
 * Builds SpaceListRecentFragment objects through constructor injection rather than through an
 * empty constructor. Five providers supply the recent-spaces loader, the star-space use case, the
 * space navigator, the error dispatcher and a tracker factory. Nothing is resolved until get()
 * asks each provider in turn and passes the results to newInstance. create mirrors the public
 * constructor, and newInstance lets a caller that already holds the five dependencies build the
 * fragment directly.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase;
import com.atlassian.android.confluence.core.feature.tree.space.recent.flight.SpaceListRecentLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceListRecentFragment_Factory implements Factory<SpaceListRecentFragment> {
  /**
   * The loader type here is the same SpaceListRecentLoader that SpaceListRecentLoader_Factory
   * builds. Like the other fields, it holds a provider that is resolved only inside get().
   */
  private final Provider<SpaceListRecentLoader> loaderProvider;

  private final Provider<StarSpaceUseCase> starSpaceUseCaseProvider;

  private final Provider<SpaceNavigator> spaceNavigatorProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * This field holds a factory for trackers, not a tracker, so the fragment receives the means to
   * create its own tracker.
   */
  private final Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider;

  public SpaceListRecentFragment_Factory(
      Provider<SpaceListRecentLoader> loaderProvider,
      Provider<StarSpaceUseCase> starSpaceUseCaseProvider,
      Provider<SpaceNavigator> spaceNavigatorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider) {
    this.loaderProvider = loaderProvider;
    this.starSpaceUseCaseProvider = starSpaceUseCaseProvider;
    this.spaceNavigatorProvider = spaceNavigatorProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.trackerFactoryProvider = trackerFactoryProvider;
  }

  /**
   * Each call creates a new fragment and re-queries all five providers in field order, since Java
   * evaluates the arguments left to right. Any sharing of dependencies between fragments therefore
   * comes from provider scoping.
   */
  @Override
  public SpaceListRecentFragment get() {
    return newInstance(loaderProvider.get(), starSpaceUseCaseProvider.get(), spaceNavigatorProvider.get(), errorDispatcherProvider.get(), trackerFactoryProvider.get());
  }

  public static SpaceListRecentFragment_Factory create(
        Provider<SpaceListRecentLoader> loaderProvider,
        Provider<StarSpaceUseCase> starSpaceUseCaseProvider,
        Provider<SpaceNavigator> spaceNavigatorProvider,
        Provider<ErrorDispatcher> errorDispatcherProvider,
        Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider) {
    return new SpaceListRecentFragment_Factory(loaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, errorDispatcherProvider, trackerFactoryProvider);
  }

  /**
   * Passes the values positionally to the fragment constructor. No null check is made here, so a
   * null dependency reaches the fragment unchanged.
   */
  public static SpaceListRecentFragment newInstance(SpaceListRecentLoader loader,
      StarSpaceUseCase starSpaceUseCase, SpaceNavigator spaceNavigator,
      ErrorDispatcher errorDispatcher, SpaceListCombinedTrackerFactory trackerFactory) {
    return new SpaceListRecentFragment(loader, starSpaceUseCase, spaceNavigator, errorDispatcher, trackerFactory);
  }
}
