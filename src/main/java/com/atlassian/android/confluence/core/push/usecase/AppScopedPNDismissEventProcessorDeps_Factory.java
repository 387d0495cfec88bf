/*
 * Supplies AppScopedPNDismissEventProcessorDeps objects through Dagger's Factory interface, with
 * the same three inputs as the action-processor deps factory. The instance holds providers for a
 * Context, an ExperienceTracker and an ErrorDispatcher. get() resolves them and hands the values
 * to the static newInstance.
 */
package com.atlassian.android.confluence.core.push.usecase;

import android.content.Context;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppScopedPNDismissEventProcessorDeps_Factory implements Factory<AppScopedPNDismissEventProcessorDeps> {
  private final Provider<Context> contextProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  public AppScopedPNDismissEventProcessorDeps_Factory(Provider<Context> contextProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
  }

  @Override
  public AppScopedPNDismissEventProcessorDeps get() {
    // Nothing is cached between calls, so two get() calls yield two distinct objects.
    return newInstance(contextProvider.get(), experienceTrackerProvider.get(), errorDispatcherProvider.get());
  }

  /**
   * Only wraps the providers, and none of them is consulted until get() runs on the returned
   * factory.
   */
  public static AppScopedPNDismissEventProcessorDeps_Factory create(
      Provider<Context> contextProvider, Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    return new AppScopedPNDismissEventProcessorDeps_Factory(contextProvider, experienceTrackerProvider, errorDispatcherProvider);
  }

  /**
   * Lets code that already holds concrete values skip the providers, and passes them on in the
   * order received.
   */
  public static AppScopedPNDismissEventProcessorDeps newInstance(Context context,
      ExperienceTracker experienceTracker, ErrorDispatcher errorDispatcher) {
    return new AppScopedPNDismissEventProcessorDeps(context, experienceTracker, errorDispatcher);
  }
}
