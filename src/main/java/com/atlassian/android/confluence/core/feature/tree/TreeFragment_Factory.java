/*
 * Creates TreeFragment objects for Dagger from nine javax.inject providers. They cover tree
 * configuration, a tree state observer, a tree navigator, space watching, the tree spinner view
 * factory, user tracking, a FragmentFactory, a queued nav controller and a space-list tracker
 * factory. The constructor only stores the providers. get() queries all nine in declaration order
 * and hands the results to newInstance, which runs the TreeFragment constructor, so every call
 * yields a distinct fragment object. create() builds the factory from providers, and newInstance
 * accepts ready values.
 */
package com.atlassian.android.confluence.core.feature.tree;

import androidx.fragment.app.FragmentFactory;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceWatchDelegate;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreeFragment_Factory implements Factory<TreeFragment> {
  private final Provider<TreeConfiguration> treeConfigurationProvider;

  private final Provider<TreeStateObserver> treeStateObserverProvider;

  private final Provider<TreeNavigator> treeNavigatorProvider;

  private final Provider<SpaceWatchDelegate> watchDelegateProvider;

  private final Provider<TreeSpinnerViewFactory> treeSpinnerViewFactoryProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  /**
   * The FragmentFactory is given to the fragment as an ordinary dependency. This class does not
   * register it with any FragmentManager.
   */
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<QueuedAndroidNavController> androidNavProvider;

  private final Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider;

  public TreeFragment_Factory(Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<TreeStateObserver> treeStateObserverProvider,
      Provider<TreeNavigator> treeNavigatorProvider,
      Provider<SpaceWatchDelegate> watchDelegateProvider,
      Provider<TreeSpinnerViewFactory> treeSpinnerViewFactoryProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<QueuedAndroidNavController> androidNavProvider,
      Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider) {
    this.treeConfigurationProvider = treeConfigurationProvider;
    this.treeStateObserverProvider = treeStateObserverProvider;
    this.treeNavigatorProvider = treeNavigatorProvider;
    this.watchDelegateProvider = watchDelegateProvider;
    this.treeSpinnerViewFactoryProvider = treeSpinnerViewFactoryProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.androidNavProvider = androidNavProvider;
    this.trackerFactoryProvider = trackerFactoryProvider;
  }

  @Override
  public TreeFragment get() {
    // All nine providers are queried before anything is constructed. If one throws, no fragment is
    // built, and the providers earlier in the list have already been asked. The order must stay in
    // step with the TreeFragment constructor.
    return newInstance(treeConfigurationProvider.get(), treeStateObserverProvider.get(), treeNavigatorProvider.get(), watchDelegateProvider.get(), treeSpinnerViewFactoryProvider.get(), userTrackerProvider.get(), fragmentFactoryProvider.get(), androidNavProvider.get(), trackerFactoryProvider.get());
  }

  public static TreeFragment_Factory create(Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<TreeStateObserver> treeStateObserverProvider,
      Provider<TreeNavigator> treeNavigatorProvider,
      Provider<SpaceWatchDelegate> watchDelegateProvider,
      Provider<TreeSpinnerViewFactory> treeSpinnerViewFactoryProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<QueuedAndroidNavController> androidNavProvider,
      Provider<SpaceListCombinedTrackerFactory> trackerFactoryProvider) {
    return new TreeFragment_Factory(treeConfigurationProvider, treeStateObserverProvider, treeNavigatorProvider, watchDelegateProvider, treeSpinnerViewFactoryProvider, userTrackerProvider, fragmentFactoryProvider, androidNavProvider, trackerFactoryProvider);
  }

  public static TreeFragment newInstance(TreeConfiguration treeConfiguration,
      TreeStateObserver treeStateObserver, TreeNavigator treeNavigator,
      SpaceWatchDelegate watchDelegate, TreeSpinnerViewFactory treeSpinnerViewFactory,
      ConnieUserTracker userTracker, FragmentFactory fragmentFactory,
      QueuedAndroidNavController androidNav,
      SpaceListCombinedTrackerFactory trackerFactory) {
    // TreeFragment receives its collaborators through its constructor. The default AndroidX
    // FragmentFactory only instantiates through a no-argument constructor, so when the system
    // recreates such a fragment it needs a FragmentFactory able to supply these same arguments.
    return new TreeFragment(treeConfiguration, treeStateObserver, treeNavigator, watchDelegate, treeSpinnerViewFactory, userTracker, fragmentFactory, androidNav, trackerFactory);
  }
}
