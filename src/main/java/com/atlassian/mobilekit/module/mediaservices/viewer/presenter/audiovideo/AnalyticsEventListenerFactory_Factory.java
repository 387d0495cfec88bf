/*
 * Supplies AnalyticsEventListenerFactory objects to Dagger, and hands each one the
 * MediaViewerEvents provider itself rather than a resolved value.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnalyticsEventListenerFactory_Factory implements Factory<AnalyticsEventListenerFactory> {
  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public AnalyticsEventListenerFactory_Factory(
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  @Override
  public AnalyticsEventListenerFactory get() {
    // Unlike the other factories here, get does not call mediaViewerEventsProvider.get; the new
    // object receives the provider and decides when, and how often, to resolve the events object.
    return newInstance(mediaViewerEventsProvider);
  }

  public static AnalyticsEventListenerFactory_Factory create(
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new AnalyticsEventListenerFactory_Factory(mediaViewerEventsProvider);
  }

  // Takes a provider, not a MediaViewerEvents, so callers outside Dagger must wrap their instance
  // in a Provider.
  public static AnalyticsEventListenerFactory newInstance(
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new AnalyticsEventListenerFactory(mediaViewerEventsProvider);
  }
}
