/*
 * Supplies the ApplicationInitializedAnalyticsTracker binding from ConfluenceModule. Each get()
 * asks the provider for a DefaultApplicationInitializedAnalyticsTracker, passes it to the module's
 * applicationInitializedTracker method and returns the result after a non-null check.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.app.ApplicationInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.app.DefaultApplicationInitializedAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ApplicationInitializedTrackerFactory
    implements Factory<ApplicationInitializedAnalyticsTracker> {
  private final ConfluenceModule module;

  /**
   * Held as a Provider so the implementation is built only when get() runs, not when the factory
   * is constructed.
   */
  private final Provider<DefaultApplicationInitializedAnalyticsTracker> implProvider;

  public ConfluenceModule_ApplicationInitializedTrackerFactory(ConfluenceModule module,
      Provider<DefaultApplicationInitializedAnalyticsTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ApplicationInitializedAnalyticsTracker get() {
    return applicationInitializedTracker(module, implProvider.get());
  }

  public static ConfluenceModule_ApplicationInitializedTrackerFactory create(ConfluenceModule module,
      Provider<DefaultApplicationInitializedAnalyticsTracker> implProvider) {
    return new ConfluenceModule_ApplicationInitializedTrackerFactory(module, implProvider);
  }

  public static ApplicationInitializedAnalyticsTracker applicationInitializedTracker(
      ConfluenceModule instance, DefaultApplicationInitializedAnalyticsTracker impl) {
    // The module method is called on every invocation; NullPointerException is thrown if it
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.applicationInitializedTracker(impl));
  }
}
