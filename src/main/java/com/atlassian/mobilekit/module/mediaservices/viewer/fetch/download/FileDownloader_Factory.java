/*
 * Builds FileDownloader objects for Dagger from a MediaViewerActivity provider and a
 * MediaViewerItemLoader provider. Nothing is resolved when the factory is made. Each get() takes
 * the current activity and item loader from the providers and hands them to newInstance, which
 * calls the FileDownloader constructor directly.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloader_Factory implements Factory<FileDownloader> {
  private final Provider<MediaViewerActivity> mediaViewerActivityProvider;

  private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;

  public FileDownloader_Factory(Provider<MediaViewerActivity> mediaViewerActivityProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider) {
    this.mediaViewerActivityProvider = mediaViewerActivityProvider;
    this.mediaViewerItemLoaderProvider = mediaViewerItemLoaderProvider;
  }

  @Override
  public FileDownloader get() {
    // The activity comes from the provider at call time, so a downloader is tied to whatever
    // activity the provider returns at that moment.
    return newInstance(mediaViewerActivityProvider.get(), mediaViewerItemLoaderProvider.get());
  }

  public static FileDownloader_Factory create(
      Provider<MediaViewerActivity> mediaViewerActivityProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider) {
    return new FileDownloader_Factory(mediaViewerActivityProvider, mediaViewerItemLoaderProvider);
  }

  /**
   * Argument order matches the FileDownloader constructor: activity first, then item loader.
   */
  public static FileDownloader newInstance(MediaViewerActivity mediaViewerActivity,
      MediaViewerItemLoader mediaViewerItemLoader) {
    return new FileDownloader(mediaViewerActivity, mediaViewerItemLoader);
  }
}
