/*
 * Supplies OnBoardingLoadingViewModel instances to Dagger from four stored Providers, set by the
 * constructor or by create(). Each get() resolves them and hands the values to newInstance(),
 * which builds the view model. Because one input is a SavedStateHandle, whatever binds
 * savedStateProvider decides which saved state each new view model starts from.
 */
package com.atlassian.android.confluence.core.feature.onboarding.loading;

import androidx.lifecycle.SavedStateHandle;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingUserTypeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingLoadingViewModel_Factory
    implements Factory<OnBoardingLoadingViewModel> {
  private final Provider<OnBoardingUserTypeProvider> userTypeProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  /**
   * Resolved on every get() like the other providers; no handle is cached here, so each view model
   * receives whatever this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateProvider;

  public OnBoardingLoadingViewModel_Factory(
      Provider<OnBoardingUserTypeProvider> userTypeProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.userTypeProvider = userTypeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public OnBoardingLoadingViewModel get() {
    // Each call resolves all four providers in argument order and constructs a fresh view model;
    // no instance is reused between calls.
    return newInstance(userTypeProvider.get(), errorHandlerProvider.get(), connieUserTrackerProvider.get(), savedStateProvider.get());
  }

  public static OnBoardingLoadingViewModel_Factory create(
      Provider<OnBoardingUserTypeProvider> userTypeProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new OnBoardingLoadingViewModel_Factory(userTypeProvider, errorHandlerProvider, connieUserTrackerProvider, savedStateProvider);
  }

  public static OnBoardingLoadingViewModel newInstance(
      OnBoardingUserTypeProvider userTypeProvider, ErrorHandler errorHandler,
      ConnieUserTracker connieUserTracker, SavedStateHandle savedState) {
    return new OnBoardingLoadingViewModel(userTypeProvider, errorHandler, connieUserTracker, savedState);
  }
}
