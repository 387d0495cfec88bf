/*
 * Creates a PushTrackEventLogger from a ConnieUserTracker through
 * AccountModule.providePushTrackEventLogger. get resolves the tracker and calls the static method,
 * and that method null-checks the module's result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidePushTrackEventLoggerFactory implements Factory<PushTrackEventLogger> {
  private final AccountModule module;

  /**
   * This is the only dependency, and it is resolved only when get runs, not at construction.
   */
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public AccountModule_ProvidePushTrackEventLoggerFactory(AccountModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.module = module;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public PushTrackEventLogger get() {
    return providePushTrackEventLogger(module, connieUserTrackerProvider.get());
  }

  public static AccountModule_ProvidePushTrackEventLoggerFactory create(AccountModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new AccountModule_ProvidePushTrackEventLoggerFactory(module, connieUserTrackerProvider);
  }

  public static PushTrackEventLogger providePushTrackEventLogger(AccountModule instance,
      ConnieUserTracker connieUserTracker) {
    // A NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushTrackEventLogger(connieUserTracker));
  }
}
