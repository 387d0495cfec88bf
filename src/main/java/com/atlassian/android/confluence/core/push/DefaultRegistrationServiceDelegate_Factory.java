/*
 * Builds DefaultRegistrationServiceDelegate for Dagger from a push registration work scheduler, an
 * RxJava Scheduler, a RegistrationProvider, an ApplicationScopedDisposable and a
 * PushRegistrationErrorLogger. Each dependency stays behind its Provider until get() runs. get()
 * then resolves all five in constructor order and passes the values to newInstance, where this
 * factory calls the delegate constructor. create is a static equivalent of the public constructor.
 */
package com.atlassian.android.confluence.core.push;

import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultRegistrationServiceDelegate_Factory implements Factory<DefaultRegistrationServiceDelegate> {
  /**
   * PushRegistrationWorkScheduler is a different type from the RxJava Scheduler below. The two are
   * not interchangeable even though both are called schedulers.
   */
  private final Provider<PushRegistrationWorkScheduler> workSchedulerProvider;

  /**
   * The field name marks this as the io scheduler, but the type is a plain io.reactivex.Scheduler,
   * so which scheduler arrives is decided by the graph, not by this factory.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<RegistrationProvider> registrationProvider;

  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  private final Provider<PushRegistrationErrorLogger> errorLoggerProvider;

  public DefaultRegistrationServiceDelegate_Factory(
      Provider<PushRegistrationWorkScheduler> workSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<RegistrationProvider> registrationProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<PushRegistrationErrorLogger> errorLoggerProvider) {
    this.workSchedulerProvider = workSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.registrationProvider = registrationProvider;
    this.applicationScopedDisposableProvider = applicationScopedDisposableProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public DefaultRegistrationServiceDelegate get() {
    // All five providers are queried on each call, so each get() yields a new delegate.
    return newInstance(workSchedulerProvider.get(), ioSchedulerProvider.get(), registrationProvider.get(), applicationScopedDisposableProvider.get(), errorLoggerProvider.get());
  }

  public static DefaultRegistrationServiceDelegate_Factory create(
      Provider<PushRegistrationWorkScheduler> workSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<RegistrationProvider> registrationProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<PushRegistrationErrorLogger> errorLoggerProvider) {
    return new DefaultRegistrationServiceDelegate_Factory(workSchedulerProvider, ioSchedulerProvider, registrationProvider, applicationScopedDisposableProvider, errorLoggerProvider);
  }

  public static DefaultRegistrationServiceDelegate newInstance(
      PushRegistrationWorkScheduler workScheduler, Scheduler ioScheduler,
      RegistrationProvider registrationProvider,
      ApplicationScopedDisposable applicationScopedDisposable,
      PushRegistrationErrorLogger errorLogger) {
    return new DefaultRegistrationServiceDelegate(workScheduler, ioScheduler, registrationProvider, applicationScopedDisposable, errorLogger);
  }
}
