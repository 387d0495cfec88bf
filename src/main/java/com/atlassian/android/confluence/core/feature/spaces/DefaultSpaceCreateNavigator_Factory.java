/*
 * Builds DefaultSpaceCreateNavigator objects for Dagger by pairing a home screen display state
 * updater with a home nav controller handler. The two providers are stored at construction and
 * only read when get is called, so each call produces a fresh navigator.
 */
package com.atlassian.android.confluence.core.feature.spaces;

import com.atlassian.android.confluence.core.feature.home.HomeNavControllerHandler;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayStateUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSpaceCreateNavigator_Factory implements Factory<DefaultSpaceCreateNavigator> {
  private final Provider<HomeScreenDisplayStateUpdater> homeScreenDisplayStateUpdaterProvider;

  private final Provider<HomeNavControllerHandler> navControllerHandlerProvider;

  public DefaultSpaceCreateNavigator_Factory(
      Provider<HomeScreenDisplayStateUpdater> homeScreenDisplayStateUpdaterProvider,
      Provider<HomeNavControllerHandler> navControllerHandlerProvider) {
    this.homeScreenDisplayStateUpdaterProvider = homeScreenDisplayStateUpdaterProvider;
    this.navControllerHandlerProvider = navControllerHandlerProvider;
  }

  @Override
  public DefaultSpaceCreateNavigator get() {
    // Both providers are queried on every call, display state updater first, and whatever they
    // return is passed straight through; no navigator is cached here.
    return newInstance(homeScreenDisplayStateUpdaterProvider.get(), navControllerHandlerProvider.get());
  }

  public static DefaultSpaceCreateNavigator_Factory create(
      Provider<HomeScreenDisplayStateUpdater> homeScreenDisplayStateUpdaterProvider,
      Provider<HomeNavControllerHandler> navControllerHandlerProvider) {
    return new DefaultSpaceCreateNavigator_Factory(homeScreenDisplayStateUpdaterProvider, navControllerHandlerProvider);
  }

  /**
   * Static path that skips the providers, so callers that already hold both dependencies can build
   * the navigator directly.
   */
  public static DefaultSpaceCreateNavigator newInstance(HomeScreenDisplayStateUpdater homeScreenDisplayStateUpdater,
      HomeNavControllerHandler navControllerHandler) {
    return new DefaultSpaceCreateNavigator(homeScreenDisplayStateUpdater, navControllerHandler);
  }
}
