/*
 * Builds DocumentPresenter instances for a given MediaViewerItem from three dependency Providers,
 * resolving them again on each create call. The constructor rejects null Providers up front.
 * create rejects a null provided value or a null item. Either way the failure is a
 * NullPointerException at the call site that reports the 1-based argument position, rather than a
 * later failure inside the presenter.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import javax.inject.Provider;

public final class DocumentPresenterFactory {

    private final Provider<LayoutInflater> layoutInflaterProvider;
    private final Provider<MediaViewerEvents> mediaViewerEventsProvider;
    private final Provider<FullscreenManager> fullscreenManagerProvider;

    public DocumentPresenterFactory(
            Provider<LayoutInflater> layoutInflaterProvider,
            Provider<MediaViewerEvents> mediaViewerEventsProvider,
            Provider<FullscreenManager> fullscreenManagerProvider
    ) {
        this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 1);
        this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 2);
        this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 3);
    }

    /**
     * Each call asks every Provider for a value, so whether presenters share a LayoutInflater,
     * event sink or FullscreenManager depends on how those Providers are scoped. Indexes 1 to 4
     * follow the presenter constructor's argument order, so a null item throws with a message
     * ending "Argument index: 4".
     */
    public DocumentPresenter create(MediaViewerItem item) {
        return new DocumentPresenter(
                checkNotNull(layoutInflaterProvider.get(), 1),
                checkNotNull(mediaViewerEventsProvider.get(), 2),
                checkNotNull(fullscreenManagerProvider.get(), 3),
                checkNotNull(item, 4)
        );
    }

    /**
     * Returns the reference unchanged when it is non-null, which lets each check sit inline in a
     * constructor call. The index is used only in the exception message.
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
