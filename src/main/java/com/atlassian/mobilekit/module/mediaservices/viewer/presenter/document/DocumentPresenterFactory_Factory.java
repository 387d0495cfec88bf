/*
 * Supplies a DocumentPresenterFactory through Dagger's Factory interface, keeping the three
 * Providers it was given. get passes the Providers themselves rather than their values, so no
 * dependency is resolved until DocumentPresenterFactory.create runs. Null checks on the Providers
 * therefore happen in that constructor, not here. The static create wraps Providers in a new
 * instance of this class, while newInstance builds the target directly.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentPresenterFactory_Factory implements Factory<DocumentPresenterFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public DocumentPresenterFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    // Stored without null checks; a null Provider is rejected only when get reaches the
    // DocumentPresenterFactory constructor.
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  @Override
  public DocumentPresenterFactory get() {
    // Each get builds a new DocumentPresenterFactory because nothing is cached here, so sharing
    // one instance relies on how the caller scopes this binding.
    return newInstance(layoutInflaterProvider, mediaViewerEventsProvider, fullscreenManagerProvider);
  }

  public static DocumentPresenterFactory_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new DocumentPresenterFactory_Factory(layoutInflaterProvider, mediaViewerEventsProvider, fullscreenManagerProvider);
  }

  public static DocumentPresenterFactory newInstance(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new DocumentPresenterFactory(layoutInflaterProvider, mediaViewerEventsProvider, fullscreenManagerProvider);
  }
}
