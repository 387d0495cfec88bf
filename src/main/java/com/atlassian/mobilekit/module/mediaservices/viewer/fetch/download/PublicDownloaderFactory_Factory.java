/*
 * Dagger factory that yields PublicDownloaderFactory objects. Unlike the factories that build
 * concrete objects, get() passes the four providers themselves on, not their values. No Context,
 * URI builder, events object or receiver is resolved here; that waits until
 * PublicDownloaderFactory.create() is called.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicDownloaderFactory_Factory implements Factory<PublicDownloaderFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider;

  /**
   * The providers are stored without checks. A null one is caught later by the
   * PublicDownloaderFactory constructor, which reports it by its index from 1 to 4.
   */
  public PublicDownloaderFactory_Factory(Provider<Context> contextProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    this.contextProvider = contextProvider;
    this.authenticatedUriBuilderProvider = authenticatedUriBuilderProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
    this.downloadStatusBroadcastReceiverProvider = downloadStatusBroadcastReceiverProvider;
  }

  @Override
  public PublicDownloaderFactory get() {
    // Providers go on unresolved, so calling get() costs nothing beyond one allocation and cannot
    // fail on a provider that returns null.
    return newInstance(contextProvider, authenticatedUriBuilderProvider, mediaViewerEventsProvider, downloadStatusBroadcastReceiverProvider);
  }

  public static PublicDownloaderFactory_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    return new PublicDownloaderFactory_Factory(contextProvider, authenticatedUriBuilderProvider, mediaViewerEventsProvider, downloadStatusBroadcastReceiverProvider);
  }

  /**
   * Each call builds a separate PublicDownloaderFactory. Those built from the same providers draw
   * their dependencies from the same provider objects.
   */
  public static PublicDownloaderFactory newInstance(Provider<Context> contextProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    return new PublicDownloaderFactory(contextProvider, authenticatedUriBuilderProvider, mediaViewerEventsProvider, downloadStatusBroadcastReceiverProvider);
  }
}
