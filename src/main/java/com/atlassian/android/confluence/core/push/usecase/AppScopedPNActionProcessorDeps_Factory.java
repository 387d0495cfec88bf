/*
 * Supplies AppScopedPNActionProcessorDeps objects through Dagger's Factory interface. The
 * constructor or create stores three providers. Each get() call pulls a Context, an
 * ExperienceTracker and an ErrorDispatcher from them, in that order, and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.atlassian.android.confluence.core.push.usecase;

import android.content.Context;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppScopedPNActionProcessorDeps_Factory implements Factory<AppScopedPNActionProcessorDeps> {
  /**
   * Providers are stored without checks, so a null one fails with a NullPointerException only when
   * get() first calls it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  public AppScopedPNActionProcessorDeps_Factory(Provider<Context> contextProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
  }

  @Override
  public AppScopedPNActionProcessorDeps get() {
    // Builds a new object on every call. Java evaluates the three provider calls left to right, so
    // the Context is fetched first.
    return newInstance(contextProvider.get(), experienceTrackerProvider.get(), errorDispatcherProvider.get());
  }

  public static AppScopedPNActionProcessorDeps_Factory create(
      Provider<Context> contextProvider, Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    return new AppScopedPNActionProcessorDeps_Factory(contextProvider, experienceTrackerProvider, errorDispatcherProvider);
  }

  public static AppScopedPNActionProcessorDeps newInstance(Context context,
      ExperienceTracker experienceTracker, ErrorDispatcher errorDispatcher) {
    return new AppScopedPNActionProcessorDeps(context, experienceTracker, errorDispatcher);
  }
}
