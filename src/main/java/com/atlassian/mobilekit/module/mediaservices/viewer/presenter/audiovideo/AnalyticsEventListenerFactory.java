package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.view.View;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.google.android.exoplayer2.ExoPlayer;
import javax.inject.Provider;

/**
 * Hands out a new AnalyticsEventListener on each create() call. It holds providers rather than
 * values, so dependencies are fetched when create() runs, not when this object is built.
 */
public final class AnalyticsEventListenerFactory {
  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public AnalyticsEventListenerFactory(Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 1);
  }

  public AnalyticsEventListener create(ExoPlayer exoPlayer, View playerView,
      MediaViewerItem mediaViewerItem) {
    return new AnalyticsEventListener(checkNotNull(mediaViewerEventsProvider.get(), 1), checkNotNull(exoPlayer, 2), checkNotNull(playerView, 3), checkNotNull(mediaViewerItem, 4));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
