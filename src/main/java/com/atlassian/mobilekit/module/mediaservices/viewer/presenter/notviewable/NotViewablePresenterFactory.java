/*
 * Builds NotViewablePresenter instances that combine four injected dependencies with a per-call
 * error and dismiss callback. The constructor keeps only the Providers, so each create call asks
 * every provider for its value at that moment. Both the constructor and create reject null with a
 * NullPointerException whose message carries a one-based argument index.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotViewablePresenterFactory {

    private final Provider<LayoutInflater> layoutInflaterProvider;
    private final Provider<FileDownloader> fileDownloaderProvider;
    private final Provider<FullscreenManager> fullscreenManagerProvider;
    private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

    public NotViewablePresenterFactory(
            Provider<LayoutInflater> layoutInflaterProvider,
            Provider<FileDownloader> fileDownloaderProvider,
            Provider<FullscreenManager> fullscreenManagerProvider,
            Provider<MediaViewerEvents> mediaViewerEventsProvider
    ) {
        // Indices 1 to 4 follow the constructor's parameter order, so a null
        // fileDownloaderProvider reports index 2.
        this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 1);
        this.fileDownloaderProvider = checkNotNull(fileDownloaderProvider, 2);
        this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 3);
        this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 4);
    }

    public NotViewablePresenter create(
            Throwable error,
            Function0<Unit> contentModalDismisser
    ) {
        // Arguments are evaluated left to right, so the first null among the six stops
        // construction; for example, a null error with all four providers returning values reports
        // index 5, and a provider returning null reports its own index 1 to 4.
        return new NotViewablePresenter(checkNotNull(layoutInflaterProvider.get(), 1), checkNotNull(fileDownloaderProvider.get(), 2), checkNotNull(fullscreenManagerProvider.get(), 3), checkNotNull(mediaViewerEventsProvider.get(), 4), checkNotNull(error, 5), checkNotNull(contentModalDismisser, 6));
    }

    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                    + argumentIndex);
        }
        return reference;
    }
}
