/*
 * Builds OnBoardingLoadingFragment instances for Dagger by holding one Provider per constructor
 * dependency and resolving all five each time get() is called. create() and the public constructor
 * only store the providers, so nothing is resolved until get() runs. get() then passes the
 * resolved values to the static newInstance(), where the fragment is actually constructed. Callers
 * that already hold the dependencies can call newInstance() directly and skip the providers
 * entirely.
 */
package com.atlassian.android.confluence.core.feature.onboarding.loading;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController;
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingUserTypeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingLoadingFragment_Factory
    implements Factory<OnBoardingLoadingFragment> {
  /**
   * Each provider field is final and set once in the constructor; none is checked for null here,
   * so a null provider shows up as a NullPointerException only when get() runs.
   */
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<OnBoardingUserTypeProvider> userTypeProvider;

  private final Provider<OnBoardingNavigationController> onBoardingNavControllerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public OnBoardingLoadingFragment_Factory(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<OnBoardingUserTypeProvider> userTypeProvider,
      Provider<OnBoardingNavigationController> onBoardingNavControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.userTypeProvider = userTypeProvider;
    this.onBoardingNavControllerProvider = onBoardingNavControllerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public OnBoardingLoadingFragment get() {
    // Java evaluates the arguments left to right, so the providers are asked in declaration order,
    // once each per call, and every call yields a new fragment.
    return newInstance(messageDelegateProvider.get(), userTypeProvider.get(),
        onBoardingNavControllerProvider.get(), errorHandlerProvider.get(), connieUserTrackerProvider.get());
  }

  public static OnBoardingLoadingFragment_Factory create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<OnBoardingUserTypeProvider> userTypeProvider,
      Provider<OnBoardingNavigationController> onBoardingNavControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new OnBoardingLoadingFragment_Factory(messageDelegateProvider, userTypeProvider, onBoardingNavControllerProvider, errorHandlerProvider, connieUserTrackerProvider);
  }

  /**
   * Parameters are passed positionally to the fragment's constructor in this same order, so this
   * list must stay aligned with that constructor.
   */
  public static OnBoardingLoadingFragment newInstance(MessageDelegate messageDelegate,
      OnBoardingUserTypeProvider userTypeProvider,
      OnBoardingNavigationController onBoardingNavController, ErrorHandler errorHandler,
      ConnieUserTracker connieUserTracker) {
    return new OnBoardingLoadingFragment(messageDelegate, userTypeProvider, onBoardingNavController, errorHandler, connieUserTracker);
  }
}
