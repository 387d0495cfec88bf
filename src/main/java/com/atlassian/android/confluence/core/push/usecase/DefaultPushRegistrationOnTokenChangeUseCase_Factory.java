/*
 * Supplies DefaultPushRegistrationOnTokenChangeUseCase instances through Dagger's Factory
 * interface. It holds six providers: the same five as the startup registration factory plus one
 * for PushRegistrationPreferences, which is passed last. get() resolves every provider once per
 * call and hands the values to newInstance, which calls the use case constructor. create and the
 * public constructor are equivalent, and neither reads any provider.
 */
package com.atlassian.android.confluence.core.push.usecase;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.push.PushRegistrationWorkerScheduler;
import com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator;
import com.atlassian.android.confluence.core.push.provider.PushRegistrationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultPushRegistrationOnTokenChangeUseCase_Factory implements Factory<DefaultPushRegistrationOnTokenChangeUseCase> {
  private final Provider<PushRegistrationWorkerScheduler> registrationWorkerSchedulerProvider;

  private final Provider<PushRegistrationCoordinator> registrationCoordinatorProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Preferences sit in the final position in the constructor, create, get and newInstance. Keep
   * that position the same in all four, since each passes its arguments on by position.
   */
  private final Provider<PushRegistrationPreferences> preferencesProvider;

  public DefaultPushRegistrationOnTokenChangeUseCase_Factory(
      Provider<PushRegistrationWorkerScheduler> registrationWorkerSchedulerProvider,
      Provider<PushRegistrationCoordinator> registrationCoordinatorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PushRegistrationPreferences> preferencesProvider) {
    this.registrationWorkerSchedulerProvider = registrationWorkerSchedulerProvider;
    this.registrationCoordinatorProvider = registrationCoordinatorProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DefaultPushRegistrationOnTokenChangeUseCase get() {
    // Each call builds a new use case. Providers are read left to right, from the worker scheduler
    // to the preferences, and if one throws, the later ones are not read.
    return newInstance(registrationWorkerSchedulerProvider.get(), registrationCoordinatorProvider.get(), errorDispatcherProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get(), preferencesProvider.get());
  }

  public static DefaultPushRegistrationOnTokenChangeUseCase_Factory create(
      Provider<PushRegistrationWorkerScheduler> registrationWorkerSchedulerProvider,
      Provider<PushRegistrationCoordinator> registrationCoordinatorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PushRegistrationPreferences> preferencesProvider) {
    return new DefaultPushRegistrationOnTokenChangeUseCase_Factory(registrationWorkerSchedulerProvider, registrationCoordinatorProvider, errorDispatcherProvider, coroutineScopeProvider, dispatcherProvider, preferencesProvider);
  }

  /**
   * The resolved values go straight to the constructor in the order received, with no null checks
   * here, so any null argument reaches the use case unchanged.
   */
  public static DefaultPushRegistrationOnTokenChangeUseCase newInstance(
      PushRegistrationWorkerScheduler registrationWorkerScheduler,
      PushRegistrationCoordinator registrationCoordinator, ErrorDispatcher errorDispatcher,
      CoroutineScope coroutineScope, CoroutineDispatcher dispatcher,
      PushRegistrationPreferences preferences) {
    return new DefaultPushRegistrationOnTokenChangeUseCase(registrationWorkerScheduler, registrationCoordinator, errorDispatcher, coroutineScope, dispatcher, preferences);
  }
}
