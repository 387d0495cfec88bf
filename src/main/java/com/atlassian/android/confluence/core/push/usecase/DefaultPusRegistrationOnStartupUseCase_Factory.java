/*
 * Builds DefaultPusRegistrationOnStartupUseCase instances from five providers: a
 * PushRegistrationWorkerScheduler, a PushRegistrationCoordinator, an ErrorDispatcher, a
 * CoroutineScope and a CoroutineDispatcher. Providers are captured by the constructor or through
 * create. Every get() call resolves all five and passes them through newInstance to the use case
 * constructor in that fixed order. No provider is read before get(), and no built object is kept.
 */
package com.atlassian.android.confluence.core.push.usecase;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.push.PushRegistrationWorkerScheduler;
import com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultPusRegistrationOnStartupUseCase_Factory implements Factory<DefaultPusRegistrationOnStartupUseCase> {
  private final Provider<PushRegistrationWorkerScheduler> registrationWorkerSchedulerProvider;

  private final Provider<PushRegistrationCoordinator> registrationCoordinatorProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * The scope and the dispatcher come from separate providers, so the use case receives whatever
   * each one returns, and nothing here links the two.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultPusRegistrationOnStartupUseCase_Factory(
      Provider<PushRegistrationWorkerScheduler> registrationWorkerSchedulerProvider,
      Provider<PushRegistrationCoordinator> registrationCoordinatorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.registrationWorkerSchedulerProvider = registrationWorkerSchedulerProvider;
    this.registrationCoordinatorProvider = registrationCoordinatorProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultPusRegistrationOnStartupUseCase get() {
    // Arguments are evaluated left to right, so the scheduler provider is asked first and the
    // dispatcher provider last. An exception from any provider stops construction and propagates
    // to the caller of get().
    return newInstance(registrationWorkerSchedulerProvider.get(), registrationCoordinatorProvider.get(), errorDispatcherProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get());
  }

  public static DefaultPusRegistrationOnStartupUseCase_Factory create(
      Provider<PushRegistrationWorkerScheduler> registrationWorkerSchedulerProvider,
      Provider<PushRegistrationCoordinator> registrationCoordinatorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultPusRegistrationOnStartupUseCase_Factory(registrationWorkerSchedulerProvider, registrationCoordinatorProvider, errorDispatcherProvider, coroutineScopeProvider, dispatcherProvider);
  }

  /**
   * Takes already-resolved values, which lets a caller build the use case without going through
   * the providers.
   */
  public static DefaultPusRegistrationOnStartupUseCase newInstance(
      PushRegistrationWorkerScheduler registrationWorkerScheduler,
      PushRegistrationCoordinator registrationCoordinator, ErrorDispatcher errorDispatcher,
      CoroutineScope coroutineScope, CoroutineDispatcher dispatcher) {
    return new DefaultPusRegistrationOnStartupUseCase(registrationWorkerScheduler, registrationCoordinator, errorDispatcher, coroutineScope, dispatcher);
  }
}
