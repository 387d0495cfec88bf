/*
 * Builds DefaultSearchEventsLogger instances for Dagger from three providers: a search session, a
 * user tracker and an experience tracker. On every call, get pulls a fresh value from each
 * provider and hands all three to newInstance. Whether those dependencies are shared or recreated
 * is therefore decided by the providers passed in, not by this class.
 */
package com.atlassian.android.confluence.core.feature.search.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultSearchEventsLogger_Factory implements Factory<DefaultSearchEventsLogger> {
  // The providers are stored, not resolved, in the constructor, and each is read only when get
  // runs.
  private final Provider<SearchSession> searchSessionProvider;

  private final Provider<ConnieUserTracker> trackerProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public DefaultSearchEventsLogger_Factory(Provider<SearchSession> searchSessionProvider,
      Provider<ConnieUserTracker> trackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.searchSessionProvider = searchSessionProvider;
    this.trackerProvider = trackerProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public DefaultSearchEventsLogger get() {
    return newInstance(searchSessionProvider.get(), trackerProvider.get(), experienceTrackerProvider.get());
  }

  public static DefaultSearchEventsLogger_Factory create(
      Provider<SearchSession> searchSessionProvider, Provider<ConnieUserTracker> trackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new DefaultSearchEventsLogger_Factory(searchSessionProvider, trackerProvider, experienceTrackerProvider);
  }

  // Direct construction path with no null checks, for callers that already hold the three
  // dependencies.
  public static DefaultSearchEventsLogger newInstance(SearchSession searchSession,
      ConnieUserTracker tracker, ExperienceTracker experienceTracker) {
    return new DefaultSearchEventsLogger(searchSession, tracker, experienceTracker);
  }
}
