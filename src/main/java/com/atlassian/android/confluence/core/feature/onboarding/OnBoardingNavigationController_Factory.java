/*
 * Builds an OnBoardingNavigationController from its single OnBoardingCompletionStatusUpdater
 * dependency. The Provider is stored at construction and resolved only inside get(), which hands
 * the updater to newInstance. newInstance just calls the controller's constructor and can be used
 * directly when an updater is already available.
 */
package com.atlassian.android.confluence.core.feature.onboarding;

import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingCompletionStatusUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingNavigationController_Factory implements Factory<OnBoardingNavigationController> {
  private final Provider<OnBoardingCompletionStatusUpdater> onBoardingCompletionStateUpdaterProvider;

  public OnBoardingNavigationController_Factory(
      Provider<OnBoardingCompletionStatusUpdater> onBoardingCompletionStateUpdaterProvider) {
    this.onBoardingCompletionStateUpdaterProvider = onBoardingCompletionStateUpdaterProvider;
  }

  @Override
  public OnBoardingNavigationController get() {
    // The updater is fetched on each call, so each new controller gets whatever instance the
    // Provider returns at that moment.
    return newInstance(onBoardingCompletionStateUpdaterProvider.get());
  }

  public static OnBoardingNavigationController_Factory create(
      Provider<OnBoardingCompletionStatusUpdater> onBoardingCompletionStateUpdaterProvider) {
    return new OnBoardingNavigationController_Factory(onBoardingCompletionStateUpdaterProvider);
  }

  public static OnBoardingNavigationController newInstance(
      OnBoardingCompletionStatusUpdater onBoardingCompletionStateUpdater) {
    return new OnBoardingNavigationController(onBoardingCompletionStateUpdater);
  }
}
