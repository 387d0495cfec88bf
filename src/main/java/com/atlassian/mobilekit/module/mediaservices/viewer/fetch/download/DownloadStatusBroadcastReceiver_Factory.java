/*
 * Builds DownloadStatusBroadcastReceiver objects for Dagger from two stored providers. create()
 * only wraps the providers. Each get() asks both providers for a value and passes the Context and
 * MediaViewerEvents to newInstance.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStatusBroadcastReceiver_Factory implements Factory<DownloadStatusBroadcastReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public DownloadStatusBroadcastReceiver_Factory(Provider<Context> contextProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.contextProvider = contextProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  @Override
  public DownloadStatusBroadcastReceiver get() {
    // Both providers are asked again on every call and newInstance always uses new, so two get()
    // calls give two separate receivers.
    return newInstance(contextProvider.get(), mediaViewerEventsProvider.get());
  }

  public static DownloadStatusBroadcastReceiver_Factory create(Provider<Context> contextProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new DownloadStatusBroadcastReceiver_Factory(contextProvider, mediaViewerEventsProvider);
  }

  /**
   * Lets callers that already hold the values build a receiver without going through providers.
   */
  public static DownloadStatusBroadcastReceiver newInstance(Context context,
      MediaViewerEvents mediaViewerEvents) {
    return new DownloadStatusBroadcastReceiver(context, mediaViewerEvents);
  }
}
