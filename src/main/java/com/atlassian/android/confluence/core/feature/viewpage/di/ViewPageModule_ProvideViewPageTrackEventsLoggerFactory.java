/*
 * Builds the ViewPageTrackEventsLogger from the analytics attribute use case, a user tracker, an
 * application-scoped disposable and an I/O scheduler. get() resolves those four in order and
 * passes them, with the module, to the static provide method, which rejects a null logger. The use
 * case input has the same type that the analytics attribute use case factory in this package
 * produces.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.ViewPageTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageTrackEventsLoggerFactory implements Factory<ViewPageTrackEventsLogger> {
  private final ViewPageModule module;

  /**
   * The use case is taken through a Provider, so it is obtained only when get() is called, not
   * when the factory is built.
   */
  private final Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  /**
   * Passed straight to the module; this factory neither disposes it nor keeps the instance after
   * get() returns.
   */
  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  /**
   * Only one scheduler is requested here, unlike the network provider factory, which takes both an
   * I/O and a main scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public ViewPageModule_ProvideViewPageTrackEventsLoggerFactory(
      ViewPageModule module,
      Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.analyticsAttributeUseCaseProvider = analyticsAttributeUseCaseProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.applicationScopedDisposableProvider = applicationScopedDisposableProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public ViewPageTrackEventsLogger get() {
    return provideViewPageTrackEventsLogger(module, analyticsAttributeUseCaseProvider.get(), userTrackerProvider.get(), applicationScopedDisposableProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five arguments in the same order.
   */
  public static ViewPageModule_ProvideViewPageTrackEventsLoggerFactory create(
      ViewPageModule module,
      Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new ViewPageModule_ProvideViewPageTrackEventsLoggerFactory(module, analyticsAttributeUseCaseProvider, userTrackerProvider, applicationScopedDisposableProvider, ioSchedulerProvider);
  }

  public static ViewPageTrackEventsLogger provideViewPageTrackEventsLogger(
      ViewPageModule instance,
      ViewPageGetAnalyticsAttributeUseCase analyticsAttributeUseCase,
      ConnieUserTracker userTracker,
      ApplicationScopedDisposable applicationScopedDisposable,
      Scheduler ioScheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageTrackEventsLogger(analyticsAttributeUseCase, userTracker, applicationScopedDisposable, ioScheduler));
  }
}
