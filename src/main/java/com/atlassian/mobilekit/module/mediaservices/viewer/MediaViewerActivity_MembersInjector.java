/*
 * A Dagger members injector for MediaViewerActivity. create() builds it from four providers, and
 * each injectMembers(instance) call then fetches one value from each provider and writes it into
 * the matching field of that activity. Each static inject method sets one field and can also be
 * called on its own. Because they assign the fields directly, those fields cannot be private.
 * Nothing else on the activity is called, so injection must finish before any code reads these
 * fields.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.DownloadStatusBroadcastReceiver;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the dependencies of an already constructed MediaViewerActivity by writing its fields directly.
 */
public final class MediaViewerActivity_MembersInjector implements MembersInjector<MediaViewerActivity> {
  /**
   * Providers are kept rather than values, so a value is fetched on each injectMembers call, and
   * whether it is new or shared depends on how that provider is scoped.
   */
  private final Provider<MediaPagerAdapter> mediaPagerAdapterProvider;

  private final Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public MediaViewerActivity_MembersInjector(Provider<MediaPagerAdapter> mediaPagerAdapterProvider, Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider, Provider<FullscreenManager> fullscreenManagerProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.mediaPagerAdapterProvider = mediaPagerAdapterProvider;
    this.downloadStatusBroadcastReceiverProvider = downloadStatusBroadcastReceiverProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  public static MembersInjector<MediaViewerActivity> create(Provider<MediaPagerAdapter> mediaPagerAdapterProvider, Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider, Provider<FullscreenManager> fullscreenManagerProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new MediaViewerActivity_MembersInjector(mediaPagerAdapterProvider, downloadStatusBroadcastReceiverProvider, fullscreenManagerProvider, mediaViewerEventsProvider);
  }

  /**
   * Fields are set in the order of these four calls; if a provider throws, the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(MediaViewerActivity instance) {
    injectMediaPagerAdapter(instance, mediaPagerAdapterProvider.get());
    injectDownloadStatusBroadcastReceiver(instance, downloadStatusBroadcastReceiverProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectMediaViewerEvents(instance, mediaViewerEventsProvider.get());
  }

  /**
   * Overwrites any earlier value with no check, so a null argument is stored as null.
   */
  public static void injectMediaPagerAdapter(MediaViewerActivity instance, MediaPagerAdapter mediaPagerAdapter) {
    instance.mediaPagerAdapter = mediaPagerAdapter;
  }

  public static void injectDownloadStatusBroadcastReceiver(MediaViewerActivity instance, DownloadStatusBroadcastReceiver downloadStatusBroadcastReceiver) {
    instance.downloadStatusBroadcastReceiver = downloadStatusBroadcastReceiver;
  }

  public static void injectFullscreenManager(MediaViewerActivity instance, FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  public static void injectMediaViewerEvents(MediaViewerActivity instance, MediaViewerEvents mediaViewerEvents) {
    instance.mediaViewerEvents = mediaViewerEvents;
  }
}
