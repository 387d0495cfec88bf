/*
 * Builds SpaceListAllFragment through constructor injection, taking eight dependencies from
 * providers: a space list loader, the star-space use case, a space navigator, a space-create
 * navigator, an error dispatcher, the tree configuration, a combined tracker factory and the
 * scroll-to-new-content behavior. get() resolves each provider once and hands the values to
 * newInstance, which calls the fragment constructor in that order. create builds the factory from
 * the same eight providers. newInstance lets callers that already hold the dependencies build the
 * fragment directly.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator;
import com.atlassian.android.confluence.core.feature.tree.space.ScrollToNewContentBehavior;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase;
import com.atlassian.android.confluence.core.feature.tree.space.all.flight.SpaceListAllLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceListAllFragment_Factory implements Factory<SpaceListAllFragment> {
  private final Provider<SpaceListAllLoader> loaderProvider;

  private final Provider<StarSpaceUseCase> starSpaceUseCaseProvider;

  private final Provider<SpaceNavigator> spaceNavigatorProvider;

  private final Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<TreeConfiguration> treeConfigurationProvider;

  /**
   * Typed as SpaceListCombinedTrackerFactory rather than the
   * DefaultSpaceListCombinedTrackerFactory built elsewhere in this package. The object the
   * fragment receives is whatever the binding behind this provider returns.
   */
  private final Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider;

  private final Provider<ScrollToNewContentBehavior> scrollToNewContentBehaviorProvider;

  /**
   * Only stores the eight providers; nothing is resolved until get() runs.
   */
  public SpaceListAllFragment_Factory(Provider<SpaceListAllLoader> loaderProvider,
      Provider<StarSpaceUseCase> starSpaceUseCaseProvider,
      Provider<SpaceNavigator> spaceNavigatorProvider,
      Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider,
      Provider<ScrollToNewContentBehavior> scrollToNewContentBehaviorProvider) {
    this.loaderProvider = loaderProvider;
    this.starSpaceUseCaseProvider = starSpaceUseCaseProvider;
    this.spaceNavigatorProvider = spaceNavigatorProvider;
    this.spaceCreateNavigatorProvider = spaceCreateNavigatorProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.treeConfigurationProvider = treeConfigurationProvider;
    this.trackerFactoryProvider = trackerFactoryProvider;
    this.scrollToNewContentBehaviorProvider = scrollToNewContentBehaviorProvider;
  }

  @Override
  public SpaceListAllFragment get() {
    // Every call yields a new fragment. Two fragments share a dependency only if its provider
    // returns the same object.
    return newInstance(loaderProvider.get(), starSpaceUseCaseProvider.get(), spaceNavigatorProvider.get(), spaceCreateNavigatorProvider.get(), errorDispatcherProvider.get(), treeConfigurationProvider.get(), trackerFactoryProvider.get(), scrollToNewContentBehaviorProvider.get());
  }

  public static SpaceListAllFragment_Factory create(Provider<SpaceListAllLoader> loaderProvider,
      Provider<StarSpaceUseCase> starSpaceUseCaseProvider,
      Provider<SpaceNavigator> spaceNavigatorProvider,
      Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider,
      Provider<ScrollToNewContentBehavior> scrollToNewContentBehaviorProvider) {
    return new SpaceListAllFragment_Factory(loaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, spaceCreateNavigatorProvider, errorDispatcherProvider, treeConfigurationProvider, trackerFactoryProvider, scrollToNewContentBehaviorProvider);
  }

  /**
   * Parameter order must match SpaceListAllFragment's constructor. A new dependency has to be
   * added to the fields, both constructors, create, get and this method, in the same position in
   * each.
   */
  public static SpaceListAllFragment newInstance(SpaceListAllLoader loader,
      StarSpaceUseCase starSpaceUseCase, SpaceNavigator spaceNavigator,
      SpaceCreateNavigator spaceCreateNavigator, ErrorDispatcher errorDispatcher,
      TreeConfiguration treeConfiguration, SpaceListCombinedTrackerFactory trackerFactory,
      ScrollToNewContentBehavior scrollToNewContentBehavior) {
    return new SpaceListAllFragment(loader, starSpaceUseCase, spaceNavigator, spaceCreateNavigator, errorDispatcher, treeConfiguration, trackerFactory, scrollToNewContentBehavior);
  }
}
