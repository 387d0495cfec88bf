/*
 * Builds DefaultPageMetadataEventLogger objects from three dependencies: a UiEventLogger, an
 * ExperienceTracker and a ConnieUserTracker, each held as a provider. get() resolves all three and
 * forwards them to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.analytics.UiEventLogger;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Providers are stored instead of instances, so each dependency is fetched only when get() runs.
 */
public final class DefaultPageMetadataEventLogger_Factory implements Factory<DefaultPageMetadataEventLogger> {
  private final Provider<UiEventLogger> uiEventLoggerProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public DefaultPageMetadataEventLogger_Factory(Provider<UiEventLogger> uiEventLoggerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.uiEventLoggerProvider = uiEventLoggerProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public DefaultPageMetadataEventLogger get() {
    // The three providers are queried left to right in the same order as the constructor
    // parameters, and a new logger is created on every call.
    return newInstance(uiEventLoggerProvider.get(), experienceTrackerProvider.get(), connieUserTrackerProvider.get());
  }

  public static DefaultPageMetadataEventLogger_Factory create(
      Provider<UiEventLogger> uiEventLoggerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new DefaultPageMetadataEventLogger_Factory(uiEventLoggerProvider, experienceTrackerProvider, connieUserTrackerProvider);
  }

  /**
   * Argument order must match the constructor: UI logger, experience tracker, then user tracker.
   */
  public static DefaultPageMetadataEventLogger newInstance(UiEventLogger uiEventLogger,
      ExperienceTracker experienceTracker, ConnieUserTracker connieUserTracker) {
    return new DefaultPageMetadataEventLogger(uiEventLogger, experienceTracker, connieUserTracker);
  }
}
