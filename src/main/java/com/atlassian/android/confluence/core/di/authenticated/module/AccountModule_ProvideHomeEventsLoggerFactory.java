/*
 * Builds a HomeEventsLogger from a ConnieUserTracker and an ExperienceTracker through
 * AccountModule.provideHomeEventsLogger. create stores the module and both providers. get resolves
 * the two trackers and routes them through the static method, which can also be called directly
 * when both dependencies are already at hand.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideHomeEventsLoggerFactory implements Factory<HomeEventsLogger> {
  private final AccountModule module;

  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public AccountModule_ProvideHomeEventsLoggerFactory(AccountModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.module = module;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public HomeEventsLogger get() {
    // The ConnieUserTracker provider is called before the ExperienceTracker provider because Java
    // evaluates arguments left to right, and every call repeats both lookups.
    return provideHomeEventsLogger(module, connieUserTrackerProvider.get(), experienceTrackerProvider.get());
  }

  public static AccountModule_ProvideHomeEventsLoggerFactory create(AccountModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new AccountModule_ProvideHomeEventsLoggerFactory(module, connieUserTrackerProvider, experienceTrackerProvider);
  }

  public static HomeEventsLogger provideHomeEventsLogger(AccountModule instance,
      ConnieUserTracker connieUserTracker, ExperienceTracker experienceTracker) {
    // A null from the module is turned into a NullPointerException, so any HomeEventsLogger this
    // returns is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeEventsLogger(connieUserTracker, experienceTracker));
  }
}
