/*
 * Builds SpaceListMainFragment objects with constructor injection, so the fragment receives its
 * loader, star use case, two navigators, tree configuration, space DAO, dispatcher, error
 * dispatcher and tracker factory as arguments. The factory keeps one Provider per argument; get
 * resolves all nine and forwards them through newInstance to the fragment's constructor, and
 * create is a static shorthand for the factory constructor. Every get yields a new fragment.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.StarSpaceUseCase;
import com.atlassian.android.confluence.core.feature.tree.space.main.flight.SpaceListMainLoader;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SpaceListMainFragment_Factory implements Factory<SpaceListMainFragment> {
  /**
   * Providers are stored rather than resolved values, so none of the nine dependencies is created
   * until get runs.
   */
  private final Provider<SpaceListMainLoader> loaderProvider;

  private final Provider<StarSpaceUseCase> starSpaceUseCaseProvider;

  private final Provider<SpaceNavigator> spaceNavigatorProvider;

  private final Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider;

  private final Provider<TreeConfiguration> treeConfigurationProvider;

  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  /**
   * The type alone does not say which dispatcher the fragment gets; that is decided by the binding
   * behind this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider;

  public SpaceListMainFragment_Factory(Provider<SpaceListMainLoader> loaderProvider,
      Provider<StarSpaceUseCase> starSpaceUseCaseProvider,
      Provider<SpaceNavigator> spaceNavigatorProvider,
      Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider,
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider) {
    this.loaderProvider = loaderProvider;
    this.starSpaceUseCaseProvider = starSpaceUseCaseProvider;
    this.spaceNavigatorProvider = spaceNavigatorProvider;
    this.spaceCreateNavigatorProvider = spaceCreateNavigatorProvider;
    this.treeConfigurationProvider = treeConfigurationProvider;
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.trackerFactoryProvider = trackerFactoryProvider;
  }

  @Override
  public SpaceListMainFragment get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order,
    // loader first and tracker factory last; if one throws, the ones after it are not asked and no
    // fragment is created.
    return newInstance(loaderProvider.get(), starSpaceUseCaseProvider.get(), spaceNavigatorProvider.get(), spaceCreateNavigatorProvider.get(), treeConfigurationProvider.get(), spaceEntityDaoProvider.get(), dispatcherProvider.get(), errorDispatcherProvider.get(), trackerFactoryProvider.get());
  }

  /**
   * Every parameter has a different type, so a provider passed in the wrong position fails to
   * compile instead of being wired to the wrong argument.
   */
  public static SpaceListMainFragment_Factory create(
      Provider<SpaceListMainLoader> loaderProvider,
      Provider<StarSpaceUseCase> starSpaceUseCaseProvider,
      Provider<SpaceNavigator> spaceNavigatorProvider,
      Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider,
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider) {
    return new SpaceListMainFragment_Factory(loaderProvider, starSpaceUseCaseProvider, spaceNavigatorProvider, spaceCreateNavigatorProvider, treeConfigurationProvider, spaceEntityDaoProvider, dispatcherProvider, errorDispatcherProvider, trackerFactoryProvider);
  }

  /**
   * newInstance takes the nine dependencies directly, letting code that already holds them, rather
   * than providers, construct the fragment; its order mirrors the SpaceListMainFragment
   * constructor.
   */
  public static SpaceListMainFragment newInstance(SpaceListMainLoader loader,
      StarSpaceUseCase starSpaceUseCase, SpaceNavigator spaceNavigator,
      SpaceCreateNavigator spaceCreateNavigator, TreeConfiguration treeConfiguration,
      SpaceEntityDao spaceEntityDao, CoroutineDispatcher dispatcher,
      ErrorDispatcher errorDispatcher, SpaceListCombinedTrackerFactory trackerFactory) {
    return new SpaceListMainFragment(loader, starSpaceUseCase, spaceNavigator, spaceCreateNavigator, treeConfiguration, spaceEntityDao, dispatcher, errorDispatcher, trackerFactory);
  }
}
