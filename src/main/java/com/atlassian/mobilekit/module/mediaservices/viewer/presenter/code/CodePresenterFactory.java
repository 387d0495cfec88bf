/*
 * Creates a CodePresenter for a given media item, pulling its other three collaborators from
 * providers on each call, so each presenter gets whatever the providers hand out at that moment.
 * Every provider and every supplied value is checked for null, and a failure names the argument's
 * position, 1 to 4, in the message.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import javax.inject.Provider;

public final class CodePresenterFactory {
  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public CodePresenterFactory(Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    // The providers are checked once here, while the values they return are checked again on every
    // create.
    this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 1);
    this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 2);
    this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 3);
  }

  public CodePresenter create(MediaViewerItem item) {
    // item is checked last, as index 4, after all three providers have been called.
    return new CodePresenter(checkNotNull(mediaViewerEventsProvider.get(), 1), checkNotNull(layoutInflaterProvider.get(), 2), checkNotNull(fullscreenManagerProvider.get(), 3), checkNotNull(item, 4));
  }

  /**
   * Returns reference unchanged so it can wrap an argument inline, and throws NullPointerException
   * carrying argumentIndex when it is null.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
