/*
 * Builds the MacroFallbackEventsLogger from four dependencies: an analytics attribute use case, a
 * ConnieUserTracker, an ApplicationScopedDisposable and a Scheduler. The constructor or create()
 * stores a provider for each one. get() resolves all four and passes them to
 * provideMacroFallbackEventsLogger, which delegates to the ViewPageModule and fails if the module
 * returns null. The static method can also be called directly when the dependencies are already in
 * hand.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideMacroFallbackEventsLoggerFactory implements Factory<MacroFallbackEventsLogger> {
  private final ViewPageModule module;

  private final Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  /**
   * Typed only as Scheduler, so this class cannot tell an I/O scheduler from any other. Whoever
   * calls create() or the constructor must pass the right one.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public ViewPageModule_ProvideMacroFallbackEventsLoggerFactory(ViewPageModule module,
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
  public MacroFallbackEventsLogger get() {
    // Resolves each provider once per call, in parameter order, and passes the values straight
    // through. Nothing is stored between calls.
    return provideMacroFallbackEventsLogger(module, analyticsAttributeUseCaseProvider.get(), userTrackerProvider.get(), applicationScopedDisposableProvider.get(), ioSchedulerProvider.get());
  }

  public static ViewPageModule_ProvideMacroFallbackEventsLoggerFactory create(ViewPageModule module,
      Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new ViewPageModule_ProvideMacroFallbackEventsLoggerFactory(module, analyticsAttributeUseCaseProvider, userTrackerProvider, applicationScopedDisposableProvider, ioSchedulerProvider);
  }

  public static MacroFallbackEventsLogger provideMacroFallbackEventsLogger(ViewPageModule instance,
      ViewPageGetAnalyticsAttributeUseCase analyticsAttributeUseCase,
      ConnieUserTracker userTracker, ApplicationScopedDisposable applicationScopedDisposable,
      Scheduler ioScheduler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null logger therefore never reaches the caller of get().
    return Preconditions.checkNotNullFromProvides(instance.provideMacroFallbackEventsLogger(analyticsAttributeUseCase, userTracker, applicationScopedDisposable, ioScheduler));
  }
}
