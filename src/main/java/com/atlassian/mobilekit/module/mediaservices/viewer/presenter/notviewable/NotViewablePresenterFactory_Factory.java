/*
 * Adapts NotViewablePresenterFactory to Dagger's Factory interface so that a component can obtain
 * it through get. It holds the four providers without checking them; the null check happens in the
 * NotViewablePresenterFactory constructor, which throws on null. Each get call passes the
 * providers themselves, not values read from them, so no dependency is resolved until that
 * factory's create runs.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotViewablePresenterFactory_Factory implements Factory<NotViewablePresenterFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public NotViewablePresenterFactory_Factory(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  @Override
  public NotViewablePresenterFactory get() {
    // Nothing is cached here, so two get calls return two distinct factories that share the same
    // providers.
    return newInstance(layoutInflaterProvider, fileDownloaderProvider, fullscreenManagerProvider, mediaViewerEventsProvider);
  }

  /**
   * Static entry point equivalent to the constructor; it performs no null checks either.
   */
  public static NotViewablePresenterFactory_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new NotViewablePresenterFactory_Factory(layoutInflaterProvider, fileDownloaderProvider, fullscreenManagerProvider, mediaViewerEventsProvider);
  }

  /**
   * Builds the factory directly from providers already at hand, without going through a Factory
   * instance.
   */
  public static NotViewablePresenterFactory newInstance(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new NotViewablePresenterFactory(layoutInflaterProvider, fileDownloaderProvider, fullscreenManagerProvider, mediaViewerEventsProvider);
  }
}
