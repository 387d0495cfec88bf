/*
 * Supplies DefaultExternalCollaboratorsBannerUiEventsLogger instances: the factory stores a
 * ConnieUserTracker provider, and get resolves it and hands the tracker to newInstance, which runs
 * the logger's constructor.
 */
package com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultExternalCollaboratorsBannerUiEventsLogger_Factory implements Factory<DefaultExternalCollaboratorsBannerUiEventsLogger> {
  private final Provider<ConnieUserTracker> userTrackerProvider;

  public DefaultExternalCollaboratorsBannerUiEventsLogger_Factory(
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public DefaultExternalCollaboratorsBannerUiEventsLogger get() {
    return newInstance(userTrackerProvider.get());
  }

  public static DefaultExternalCollaboratorsBannerUiEventsLogger_Factory create(
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new DefaultExternalCollaboratorsBannerUiEventsLogger_Factory(userTrackerProvider);
  }

  /**
   * newInstance takes the tracker itself instead of a provider, so code that already holds one can
   * build a logger without setting up a Factory.
   */
  public static DefaultExternalCollaboratorsBannerUiEventsLogger newInstance(
      ConnieUserTracker userTracker) {
    return new DefaultExternalCollaboratorsBannerUiEventsLogger(userTracker);
  }
}
