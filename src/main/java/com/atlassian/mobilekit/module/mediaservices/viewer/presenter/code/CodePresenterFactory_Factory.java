/*
 * Supplies CodePresenterFactory instances through Dagger's Factory interface. It holds the three
 * providers given at construction and passes the provider objects themselves, not their values, to
 * each new CodePresenterFactory, so no dependency is resolved until that factory's create runs.
 * Static create builds this factory, and static newInstance builds a CodePresenterFactory directly
 * from providers.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CodePresenterFactory_Factory implements Factory<CodePresenterFactory> {
  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public CodePresenterFactory_Factory(Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    // Stored without null checks; a null provider is rejected only when get constructs the
    // CodePresenterFactory.
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  @Override
  public CodePresenterFactory get() {
    // Each call returns a new CodePresenterFactory, and nothing is cached here.
    return newInstance(mediaViewerEventsProvider, layoutInflaterProvider, fullscreenManagerProvider);
  }

  public static CodePresenterFactory_Factory create(
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new CodePresenterFactory_Factory(mediaViewerEventsProvider, layoutInflaterProvider, fullscreenManagerProvider);
  }

  public static CodePresenterFactory newInstance(
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new CodePresenterFactory(mediaViewerEventsProvider, layoutInflaterProvider, fullscreenManagerProvider);
  }
}
