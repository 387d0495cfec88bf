package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading;

import android.view.LayoutInflater;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;
import javax.inject.Provider;

/**
 * Hands out a new LoadingPresenter on each create() call. It holds providers rather than values,
 * so dependencies are fetched when create() runs, not when this object is built.
 */
public final class LoadingPresenterFactory {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public LoadingPresenterFactory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 1);
    this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 2);
  }

  public LoadingPresenter create(MediaViewerItem mediaViewerItem) {
    return new LoadingPresenter(checkNotNull(layoutInflaterProvider.get(), 1), checkNotNull(fullscreenManagerProvider.get(), 2), mediaViewerItem);
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
