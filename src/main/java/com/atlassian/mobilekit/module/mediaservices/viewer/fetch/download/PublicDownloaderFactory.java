/*
 * Makes PublicDownloader objects on demand from four injected providers and rejects null at two
 * points. The constructor stores the providers once and checks each for null. Every create() call
 * then asks each provider for a fresh value and checks that value too. Each downloader therefore
 * gets whatever Context, URI builder, events object and broadcast receiver the providers return at
 * that moment.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;

import javax.inject.Provider;

public final class PublicDownloaderFactory {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider;

  public PublicDownloaderFactory(Provider<Context> contextProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    // Indexes 1 to 4 follow the argument order. A message ending "Argument index: 3" therefore
    // points at the MediaViewerEvents provider.
    this.contextProvider = checkNotNull(contextProvider, 1);
    this.authenticatedUriBuilderProvider = checkNotNull(authenticatedUriBuilderProvider, 2);
    this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 3);
    this.downloadStatusBroadcastReceiverProvider = checkNotNull(downloadStatusBroadcastReceiverProvider, 4);
  }

  public PublicDownloader create() {
    // The same indexes are reused for provider results. A provider that returns null fails here on
    // create(), not when the factory is built.
    return new PublicDownloader(checkNotNull(contextProvider.get(), 1), checkNotNull(authenticatedUriBuilderProvider.get(), 2), checkNotNull(mediaViewerEventsProvider.get(), 3), checkNotNull(downloadStatusBroadcastReceiverProvider.get(), 4));
  }

  /**
   * Returns its argument unchanged so it can wrap an expression inline. On null it throws
   * NullPointerException with the index appended, e.g. "Argument index: 4" for the receiver
   * provider.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
