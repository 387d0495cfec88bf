/*
 * Builds DefaultCreateOnboardingSpaceService instances from five dependencies: the onboarding
 * space client, an experience tracker, a coroutine scope, a coroutine dispatcher and an error
 * dispatcher. The factory holds only providers. get() resolves all five and passes them to
 * newInstance, which calls the service constructor in the same order. create() is a static
 * equivalent of the constructor.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.onboarding.network.CreateOnBoardingSpaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultCreateOnboardingSpaceService_Factory implements Factory<DefaultCreateOnboardingSpaceService> {
  /**
   * Each field holds a Provider rather than the dependency itself, so nothing is resolved until
   * get() runs, and every get() resolves again.
   */
  private final Provider<CreateOnBoardingSpaceClient> createOnBoardingSpaceClientProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  public DefaultCreateOnboardingSpaceService_Factory(
      Provider<CreateOnBoardingSpaceClient> createOnBoardingSpaceClientProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    this.createOnBoardingSpaceClientProvider = createOnBoardingSpaceClientProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
  }

  @Override
  public DefaultCreateOnboardingSpaceService get() {
    // Providers are queried left to right in constructor order. If any provider throws, no service
    // is built, and each successful call yields a new service object.
    return newInstance(createOnBoardingSpaceClientProvider.get(), experienceTrackerProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get(), errorDispatcherProvider.get());
  }

  public static DefaultCreateOnboardingSpaceService_Factory create(
      Provider<CreateOnBoardingSpaceClient> createOnBoardingSpaceClientProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    return new DefaultCreateOnboardingSpaceService_Factory(createOnBoardingSpaceClientProvider, experienceTrackerProvider, coroutineScopeProvider, dispatcherProvider, errorDispatcherProvider);
  }

  public static DefaultCreateOnboardingSpaceService newInstance(
      CreateOnBoardingSpaceClient createOnBoardingSpaceClient,
      ExperienceTracker experienceTracker, CoroutineScope coroutineScope,
      CoroutineDispatcher dispatcher, ErrorDispatcher errorDispatcher) {
    // Argument order must match the DefaultCreateOnboardingSpaceService constructor. All five
    // parameter types differ, including the coroutine scope and dispatcher, so a mismatch fails to
    // compile rather than binding the wrong value.
    return new DefaultCreateOnboardingSpaceService(createOnBoardingSpaceClient, experienceTracker, coroutineScope, dispatcher, errorDispatcher);
  }
}
