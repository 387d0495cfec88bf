/*
 * Builds DefaultHomeTabHostRenderer objects for Dagger. Of its five dependencies, only the
 * HomeScreenDisplayStateUpdater is resolved when get() runs. The four providers for TreeFragment,
 * SavedHostFragment, RecentlyViewedPagesFragment and NotificationListHostFragment are passed
 * through unresolved. The renderer therefore receives one concrete updater plus four Provider
 * handles that it can call later, so building the renderer creates no fragment, and each later
 * call yields a fragment according to that provider's binding.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment;
import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment;
import com.atlassian.android.confluence.core.feature.tree.TreeFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHomeTabHostRenderer_Factory implements Factory<DefaultHomeTabHostRenderer> {
  /**
   * This is the only dependency this factory resolves itself; the renderer receives the updater
   * instance rather than this provider.
   */
  private final Provider<HomeScreenDisplayStateUpdater> homeScreenDisplayStateUpdaterProvider;

  private final Provider<TreeFragment> treeFragmentFactoryProvider;

  private final Provider<SavedHostFragment> savedHostFragmentFactoryProvider;

  private final Provider<RecentlyViewedPagesFragment> recentlyViewedPagesFragmentFactoryProvider;

  private final Provider<NotificationListHostFragment> notificationListHostFragmentFactoryProvider;

  public DefaultHomeTabHostRenderer_Factory(
      Provider<HomeScreenDisplayStateUpdater> homeScreenDisplayStateUpdaterProvider,
      Provider<TreeFragment> treeFragmentFactoryProvider,
      Provider<SavedHostFragment> savedHostFragmentFactoryProvider,
      Provider<RecentlyViewedPagesFragment> recentlyViewedPagesFragmentFactoryProvider,
      Provider<NotificationListHostFragment> notificationListHostFragmentFactoryProvider) {
    this.homeScreenDisplayStateUpdaterProvider = homeScreenDisplayStateUpdaterProvider;
    this.treeFragmentFactoryProvider = treeFragmentFactoryProvider;
    this.savedHostFragmentFactoryProvider = savedHostFragmentFactoryProvider;
    this.recentlyViewedPagesFragmentFactoryProvider = recentlyViewedPagesFragmentFactoryProvider;
    this.notificationListHostFragmentFactoryProvider = notificationListHostFragmentFactoryProvider;
  }

  @Override
  public DefaultHomeTabHostRenderer get() {
    // .get() is called on the updater provider only; the fragment providers are handed over as
    // objects, which matches the Provider parameters of newInstance and of the renderer
    // constructor.
    return newInstance(homeScreenDisplayStateUpdaterProvider.get(), treeFragmentFactoryProvider, savedHostFragmentFactoryProvider, recentlyViewedPagesFragmentFactoryProvider, notificationListHostFragmentFactoryProvider);
  }

  public static DefaultHomeTabHostRenderer_Factory create(
      Provider<HomeScreenDisplayStateUpdater> homeScreenDisplayStateUpdaterProvider,
      Provider<TreeFragment> treeFragmentFactoryProvider,
      Provider<SavedHostFragment> savedHostFragmentFactoryProvider,
      Provider<RecentlyViewedPagesFragment> recentlyViewedPagesFragmentFactoryProvider,
      Provider<NotificationListHostFragment> notificationListHostFragmentFactoryProvider) {
    return new DefaultHomeTabHostRenderer_Factory(homeScreenDisplayStateUpdaterProvider, treeFragmentFactoryProvider, savedHostFragmentFactoryProvider, recentlyViewedPagesFragmentFactoryProvider, notificationListHostFragmentFactoryProvider);
  }

  /**
   * Direct callers must pass providers, not fragments, for the last four parameters; only the
   * updater is passed as a concrete object.
   */
  public static DefaultHomeTabHostRenderer newInstance(
      HomeScreenDisplayStateUpdater homeScreenDisplayStateUpdater,
      Provider<TreeFragment> treeFragmentFactoryProvider,
      Provider<SavedHostFragment> savedHostFragmentFactoryProvider,
      Provider<RecentlyViewedPagesFragment> recentlyViewedPagesFragmentFactoryProvider,
      Provider<NotificationListHostFragment> notificationListHostFragmentFactoryProvider) {
    return new DefaultHomeTabHostRenderer(homeScreenDisplayStateUpdater, treeFragmentFactoryProvider, savedHostFragmentFactoryProvider, recentlyViewedPagesFragmentFactoryProvider, notificationListHostFragmentFactoryProvider);
  }
}
