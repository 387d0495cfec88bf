/*
 * A Dagger members injector for MediaViewerFragment. create() or the constructor keeps six
 * providers, and each injectMembers(instance) call fetches one value from each provider and
 * assigns it straight into the matching field of the given fragment. Each static inject method
 * writes exactly one field and is usable on its own, e.g. to set a single dependency in a test.
 * Direct assignment means those fragment fields must be visible to this package. The fragment's
 * own methods are not called, so its fields are only filled once injectMembers has returned.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewRenderer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the dependencies of an already constructed MediaViewerFragment by writing its fields directly.
 */
public final class MediaViewerFragment_MembersInjector implements MembersInjector<MediaViewerFragment> {
  /**
   * Holding providers defers every lookup to injectMembers, so building this injector does no
   * work. Each injection gets whatever instance the provider's scope hands out.
   */
  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<FileSharer> fileSharerProvider;

  private final Provider<MediaViewRenderer> mediaViewRendererProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  private final Provider<LoadingHelperFactory> loadingHelperFactoryProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  /**
   * Only stores the providers; nothing is fetched here.
   */
  public MediaViewerFragment_MembersInjector(Provider<FileDownloader> fileDownloaderProvider, Provider<FileSharer> fileSharerProvider, Provider<MediaViewRenderer> mediaViewRendererProvider, Provider<FullscreenManager> fullscreenManagerProvider, Provider<LoadingHelperFactory> loadingHelperFactoryProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.fileSharerProvider = fileSharerProvider;
    this.mediaViewRendererProvider = mediaViewRendererProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.loadingHelperFactoryProvider = loadingHelperFactoryProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  public static MembersInjector<MediaViewerFragment> create(Provider<FileDownloader> fileDownloaderProvider, Provider<FileSharer> fileSharerProvider, Provider<MediaViewRenderer> mediaViewRendererProvider, Provider<FullscreenManager> fullscreenManagerProvider, Provider<LoadingHelperFactory> loadingHelperFactoryProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new MediaViewerFragment_MembersInjector(fileDownloaderProvider, fileSharerProvider, mediaViewRendererProvider, fullscreenManagerProvider, loadingHelperFactoryProvider, mediaViewerEventsProvider);
  }

  /**
   * The six assignments run in this fixed order. If a provider's get() throws, the fields later in
   * the list keep their previous values.
   */
  @Override
  public void injectMembers(MediaViewerFragment instance) {
    injectFileDownloader(instance, fileDownloaderProvider.get());
    injectFileSharer(instance, fileSharerProvider.get());
    injectMediaViewRenderer(instance, mediaViewRendererProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectLoadingHelperFactory(instance, loadingHelperFactoryProvider.get());
    injectMediaViewerEvents(instance, mediaViewerEventsProvider.get());
  }

  /**
   * A plain field write with no null or duplicate check; a second call replaces the first value.
   */
  public static void injectFileDownloader(MediaViewerFragment instance, FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  public static void injectFileSharer(MediaViewerFragment instance, FileSharer fileSharer) {
    instance.fileSharer = fileSharer;
  }

  public static void injectMediaViewRenderer(MediaViewerFragment instance, MediaViewRenderer mediaViewRenderer) {
    instance.mediaViewRenderer = mediaViewRenderer;
  }

  public static void injectFullscreenManager(MediaViewerFragment instance, FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  public static void injectLoadingHelperFactory(MediaViewerFragment instance, LoadingHelperFactory loadingHelperFactory) {
    instance.loadingHelperFactory = loadingHelperFactory;
  }

  public static void injectMediaViewerEvents(MediaViewerFragment instance, MediaViewerEvents mediaViewerEvents) {
    instance.mediaViewerEvents = mediaViewerEvents;
  }
}
