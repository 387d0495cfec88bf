/*
 * Assembles the BodyTrackEventsLogger for view-page body analytics from four collaborators: a
 * ConnieUserTracker, the use case that supplies analytics attributes, an
 * ApplicationScopedDisposable and an RxJava Scheduler. get() resolves each one from its provider
 * and hands them, in that fixed order, to ViewPageModule.provideBodyTrackEventsLogger.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideBodyTrackEventsLoggerFactory implements Factory<BodyTrackEventsLogger> {
  private final ViewPageModule module;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider;

  /**
   * The logger receives this disposable holder alongside the scheduler. The factory only passes it
   * through and never subscribes to or disposes anything itself.
   */
  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  /**
   * Named for I/O, but whatever Scheduler the graph binds for this key is passed straight through,
   * with no check of which threads it uses.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public ViewPageModule_ProvideBodyTrackEventsLoggerFactory(ViewPageModule module,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.userTrackerProvider = userTrackerProvider;
    this.analyticsAttributeUseCaseProvider = analyticsAttributeUseCaseProvider;
    this.applicationScopedDisposableProvider = applicationScopedDisposableProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public BodyTrackEventsLogger get() {
    // All four providers are queried on every call, before the module method runs. If any provider
    // throws, no logger is built at all.
    return provideBodyTrackEventsLogger(module, userTrackerProvider.get(), analyticsAttributeUseCaseProvider.get(), applicationScopedDisposableProvider.get(), ioSchedulerProvider.get());
  }

  public static ViewPageModule_ProvideBodyTrackEventsLoggerFactory create(ViewPageModule module,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ViewPageGetAnalyticsAttributeUseCase> analyticsAttributeUseCaseProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new ViewPageModule_ProvideBodyTrackEventsLoggerFactory(module, userTrackerProvider, analyticsAttributeUseCaseProvider, applicationScopedDisposableProvider, ioSchedulerProvider);
  }

  public static BodyTrackEventsLogger provideBodyTrackEventsLogger(ViewPageModule instance,
      ConnieUserTracker userTracker,
      ViewPageGetAnalyticsAttributeUseCase analyticsAttributeUseCase,
      ApplicationScopedDisposable applicationScopedDisposable, Scheduler ioScheduler) {
    // Arguments go to the module in the same order as the parameters above. A null logger from the
    // module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBodyTrackEventsLogger(userTracker, analyticsAttributeUseCase, applicationScopedDisposable, ioScheduler));
  }
}
