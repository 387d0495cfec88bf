/*
 * Creates DefaultApplicationInitializer instances from three providers: an application-scoped
 * disposable, the feedback module delegate and an ApplicationInitializedAnalyticsTracker. The
 * tracker is requested by its interface type, so whichever implementation is bound to that type
 * gets injected. create() wraps the providers, get() resolves all three on each call, and
 * newInstance does the construction.
 */
package com.atlassian.android.confluence.core.app;

import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultApplicationInitializer_Factory implements Factory<DefaultApplicationInitializer> {
  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  private final Provider<FeedbackModuleDelegate> feedbackModuleDelegateProvider;

  /**
   * Typed to the tracker interface rather than to a concrete class, so this factory never depends
   * on which tracker implementation is chosen.
   */
  private final Provider<ApplicationInitializedAnalyticsTracker> applicationInitializedTrackerProvider;

  public DefaultApplicationInitializer_Factory(
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<FeedbackModuleDelegate> feedbackModuleDelegateProvider,
      Provider<ApplicationInitializedAnalyticsTracker> applicationInitializedTrackerProvider) {
    this.applicationScopedDisposableProvider = applicationScopedDisposableProvider;
    this.feedbackModuleDelegateProvider = feedbackModuleDelegateProvider;
    this.applicationInitializedTrackerProvider = applicationInitializedTrackerProvider;
  }

  @Override
  public DefaultApplicationInitializer get() {
    // Resolves the providers in the order disposable, feedback delegate, tracker. If any provider
    // throws, no initializer is built and the exception propagates from get().
    return newInstance(applicationScopedDisposableProvider.get(), feedbackModuleDelegateProvider.get(), applicationInitializedTrackerProvider.get());
  }

  public static DefaultApplicationInitializer_Factory create(
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<FeedbackModuleDelegate> feedbackModuleDelegateProvider,
      Provider<ApplicationInitializedAnalyticsTracker> applicationInitializedTrackerProvider) {
    return new DefaultApplicationInitializer_Factory(applicationScopedDisposableProvider, feedbackModuleDelegateProvider, applicationInitializedTrackerProvider);
  }

  /**
   * Builds the initializer from values that are already resolved. No provider is involved, and
   * each argument reaches the constructor unchanged.
   */
  public static DefaultApplicationInitializer newInstance(
      ApplicationScopedDisposable applicationScopedDisposable,
      FeedbackModuleDelegate feedbackModuleDelegate,
      ApplicationInitializedAnalyticsTracker applicationInitializedTracker) {
    return new DefaultApplicationInitializer(applicationScopedDisposable, feedbackModuleDelegate, applicationInitializedTracker);
  }
}
