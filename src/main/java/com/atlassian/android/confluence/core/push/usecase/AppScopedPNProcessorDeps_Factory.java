/*
 * Produces AppScopedPNProcessorDeps for Dagger from three providers: Context, ExperienceTracker
 * and ErrorDispatcher. The constructor and create only store the providers. get() fetches one
 * value from each and forwards them through newInstance to the class constructor, so injection and
 * direct construction run the same path.
 */
package com.atlassian.android.confluence.core.push.usecase;

import android.content.Context;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppScopedPNProcessorDeps_Factory implements Factory<AppScopedPNProcessorDeps> {
  private final Provider<Context> contextProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  public AppScopedPNProcessorDeps_Factory(Provider<Context> contextProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
  }

  @Override
  public AppScopedPNProcessorDeps get() {
    // Returns a fresh object per call. Whether the Context, tracker and dispatcher are shared
    // between objects depends on what each provider returns.
    return newInstance(contextProvider.get(), experienceTrackerProvider.get(), errorDispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and no provider is read here.
   */
  public static AppScopedPNProcessorDeps_Factory create(Provider<Context> contextProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    return new AppScopedPNProcessorDeps_Factory(contextProvider, experienceTrackerProvider, errorDispatcherProvider);
  }

  public static AppScopedPNProcessorDeps newInstance(Context context,
      ExperienceTracker experienceTracker, ErrorDispatcher errorDispatcher) {
    return new AppScopedPNProcessorDeps(context, experienceTracker, errorDispatcher);
  }
}
