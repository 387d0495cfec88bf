/*
 * Supplies a ViewPageUiEventsLogger to Dagger by delegating to the logger method on a
 * ViewPageModule instance. The constructor stores the module and four providers. get() pulls one
 * value from each provider and hands them, with the module, to the static
 * provideViewPageUiEventsLogger, which calls the module and rejects a null result. create() builds
 * the factory from the same five arguments.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ui.ViewPageUiEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageUiEventsLoggerFactory implements Factory<ViewPageUiEventsLogger> {
  /**
   * Module whose provideViewPageUiEventsLogger method builds the logger; every get() call goes
   * through this same module instance.
   */
  private final ViewPageModule module;

  private final Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public ViewPageModule_ProvideViewPageUiEventsLoggerFactory(ViewPageModule module,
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
  public ViewPageUiEventsLogger get() {
    // Each call resolves all four providers again, in argument order, so whether the use case,
    // tracker, disposable and scheduler are shared or fresh depends on how those providers are
    // scoped.
    return provideViewPageUiEventsLogger(module, analyticsAttributeUseCaseProvider.get(), userTrackerProvider.get(), applicationScopedDisposableProvider.get(), ioSchedulerProvider.get());
  }

  public static ViewPageModule_ProvideViewPageUiEventsLoggerFactory create(ViewPageModule module,
      Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new ViewPageModule_ProvideViewPageUiEventsLoggerFactory(module, analyticsAttributeUseCaseProvider, userTrackerProvider, applicationScopedDisposableProvider, ioSchedulerProvider);
  }

  public static ViewPageUiEventsLogger provideViewPageUiEventsLogger(ViewPageModule instance,
      ViewPageGetAnalyticsAttributeUseCase analyticsAttributeUseCase, ConnieUserTracker userTracker,
      ApplicationScopedDisposable applicationScopedDisposable, Scheduler ioScheduler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this static method never receive a null logger.
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageUiEventsLogger(analyticsAttributeUseCase, userTracker, applicationScopedDisposable, ioScheduler));
  }
}
