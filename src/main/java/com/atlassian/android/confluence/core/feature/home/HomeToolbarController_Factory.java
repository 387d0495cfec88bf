/*
 * Builds HomeToolbarController objects through Dagger's Factory contract from five collaborators:
 * a tree spinner view factory, a tree state observer, a user avatar provider, a home nav
 * controller handler and a tree back navigator. The factory stores a Provider for each, and get()
 * resolves all five in turn and forwards them to newInstance, which calls the controller's
 * constructor. Nothing is resolved when the factory is created, only when get() is invoked.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.feature.account.provider.UserAvatarProvider;
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeBackNavigator;
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeToolbarController_Factory implements Factory<HomeToolbarController> {
  private final Provider<TreeSpinnerViewFactory> treeSpinnerViewFactoryProvider;

  private final Provider<TreeStateObserver> treeStateObserverProvider;

  private final Provider<UserAvatarProvider> userAvatarProvider;

  /**
   * This Provider yields a HomeNavControllerHandler, and in newInstance the matching parameter,
   * also called homeNavControllerProvider, is the resolved handler itself rather than a Provider.
   */
  private final Provider<HomeNavControllerHandler> homeNavControllerProvider;

  private final Provider<TreeBackNavigator> treeNavigatorProvider;

  public HomeToolbarController_Factory(
      Provider<TreeSpinnerViewFactory> treeSpinnerViewFactoryProvider,
      Provider<TreeStateObserver> treeStateObserverProvider,
      Provider<UserAvatarProvider> userAvatarProvider,
      Provider<HomeNavControllerHandler> homeNavControllerProvider,
      Provider<TreeBackNavigator> treeNavigatorProvider) {
    this.treeSpinnerViewFactoryProvider = treeSpinnerViewFactoryProvider;
    this.treeStateObserverProvider = treeStateObserverProvider;
    this.userAvatarProvider = userAvatarProvider;
    this.homeNavControllerProvider = homeNavControllerProvider;
    this.treeNavigatorProvider = treeNavigatorProvider;
  }

  @Override
  public HomeToolbarController get() {
    // Resolves the five providers left to right in constructor order and returns a new controller
    // on each call; reordering these arguments would pass the wrong collaborators, since several
    // share similar names.
    return newInstance(treeSpinnerViewFactoryProvider.get(), treeStateObserverProvider.get(), userAvatarProvider.get(), homeNavControllerProvider.get(), treeNavigatorProvider.get());
  }

  public static HomeToolbarController_Factory create(
      Provider<TreeSpinnerViewFactory> treeSpinnerViewFactoryProvider,
      Provider<TreeStateObserver> treeStateObserverProvider,
      Provider<UserAvatarProvider> userAvatarProvider,
      Provider<HomeNavControllerHandler> homeNavControllerProvider,
      Provider<TreeBackNavigator> treeNavigatorProvider) {
    return new HomeToolbarController_Factory(treeSpinnerViewFactoryProvider, treeStateObserverProvider, userAvatarProvider, homeNavControllerProvider, treeNavigatorProvider);
  }

  /**
   * Builds the controller directly from already-resolved collaborators; the parameter order must
   * match HomeToolbarController's constructor exactly.
   */
  public static HomeToolbarController newInstance(TreeSpinnerViewFactory treeSpinnerViewFactory,
      TreeStateObserver treeStateObserver, UserAvatarProvider userAvatarProvider,
      HomeNavControllerHandler homeNavControllerProvider, TreeBackNavigator treeNavigatorProvider) {
    return new HomeToolbarController(treeSpinnerViewFactory, treeStateObserver, userAvatarProvider, homeNavControllerProvider, treeNavigatorProvider);
  }
}
