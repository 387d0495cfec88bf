/*
 * Builds FileSharer objects for Dagger from five providers: Context, MediaViewerItemLoader,
 * NotificationUtils, ShareActivityStarter and CoroutineDispatchers. create() only stores them.
 * Each get() resolves all five in a fixed order and passes the values to newInstance, which calls
 * the FileSharer constructor. Unlike the share downloader factory, which receives a provider,
 * FileSharer gets concrete instances at build time.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileSharer_Factory implements Factory<FileSharer> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<ShareActivityStarter> shareActivityStarterProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Stores the five providers as given, with no null checks. Any problem with a provider shows up
   * only when get() calls it.
   */
  public FileSharer_Factory(Provider<Context> contextProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<ShareActivityStarter> shareActivityStarterProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.mediaViewerItemLoaderProvider = mediaViewerItemLoaderProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.shareActivityStarterProvider = shareActivityStarterProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public FileSharer get() {
    // The five providers are called left to right on every get(). If one throws, the later ones
    // are not called and no FileSharer is made. Where the ShareActivityStarter comes from
    // ShareActivityStarter_Factory, each call also makes a new starter.
    return newInstance(contextProvider.get(), mediaViewerItemLoaderProvider.get(), notificationUtilsProvider.get(), shareActivityStarterProvider.get(), coroutineDispatchersProvider.get());
  }

  public static FileSharer_Factory create(Provider<Context> contextProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<ShareActivityStarter> shareActivityStarterProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new FileSharer_Factory(contextProvider, mediaViewerItemLoaderProvider, notificationUtilsProvider, shareActivityStarterProvider, coroutineDispatchersProvider);
  }

  /**
   * Parameter order must match the FileSharer constructor. Context comes first and
   * CoroutineDispatchers last.
   */
  public static FileSharer newInstance(Context context, MediaViewerItemLoader mediaViewerItemLoader,
      NotificationUtils notificationUtils, ShareActivityStarter shareActivityStarter,
      CoroutineDispatchers coroutineDispatchers) {
    return new FileSharer(context, mediaViewerItemLoader, notificationUtils, shareActivityStarter, coroutineDispatchers);
  }
}
