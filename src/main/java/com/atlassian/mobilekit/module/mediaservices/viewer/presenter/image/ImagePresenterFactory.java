/*
 * Builds ImagePresenter instances for a given MediaViewerItem from four dependency Providers,
 * which the constructor stores after rejecting any that are null. create resolves each Provider at
 * call time and checks both the values and the item. A null throws a NullPointerException that
 * reports the 1-based argument position.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import javax.inject.Provider;

public final class ImagePresenterFactory {

    private final Provider<LayoutInflater> layoutInflaterProvider;
    private final Provider<FullscreenManager> fullscreenManagerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

    public ImagePresenterFactory(
            Provider<LayoutInflater> layoutInflaterProvider,
            Provider<FullscreenManager> fullscreenManagerProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<MediaViewerEvents> mediaViewerEventsProvider
    ) {
        this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 1);
        this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 2);
        this.imageLoaderProvider = checkNotNull(imageLoaderProvider, 3);
        this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 4);
    }

    /**
     * Index 5 always refers to the item, so a null item throws with a message ending "Argument
     * index: 5". Java evaluates arguments left to right, so all four Providers are queried before
     * the item is checked. Any work a Provider does therefore runs even when the item is null.
     */
    public ImagePresenter create(MediaViewerItem item) {
        return new ImagePresenter(
                checkNotNull(layoutInflaterProvider.get(), 1),
                checkNotNull(fullscreenManagerProvider.get(), 2),
                checkNotNull(imageLoaderProvider.get(), 3),
                checkNotNull(mediaViewerEventsProvider.get(), 4),
                checkNotNull(item, 5)
        );
    }

    /**
     * Generic so that the checked value keeps its static type and call sites need no cast.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + argumentIndex);
        }
        return reference;
    }

}
