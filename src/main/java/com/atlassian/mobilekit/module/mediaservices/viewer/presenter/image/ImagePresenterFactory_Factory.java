/*
 * Supplies an ImagePresenterFactory through Dagger's Factory interface, holding four Providers in
 * the same order as the ImagePresenterFactory constructor. get forwards the Providers themselves,
 * not their values. The layout inflater, fullscreen manager, image loader and event sink are
 * therefore resolved only when ImagePresenterFactory.create runs, once per created presenter. The
 * static create wraps Providers in a new instance of this class, while newInstance builds
 * ImagePresenterFactory directly.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePresenterFactory_Factory implements Factory<ImagePresenterFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public ImagePresenterFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    // No null checks here; ImagePresenterFactory's constructor rejects null Providers when get is
    // called.
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  @Override
  public ImagePresenterFactory get() {
    // A new ImagePresenterFactory is built on every get, since this class caches nothing.
    return newInstance(layoutInflaterProvider, fullscreenManagerProvider, imageLoaderProvider, mediaViewerEventsProvider);
  }

  public static ImagePresenterFactory_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new ImagePresenterFactory_Factory(layoutInflaterProvider, fullscreenManagerProvider, imageLoaderProvider, mediaViewerEventsProvider);
  }

  public static ImagePresenterFactory newInstance(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new ImagePresenterFactory(layoutInflaterProvider, fullscreenManagerProvider, imageLoaderProvider, mediaViewerEventsProvider);
  }
}
