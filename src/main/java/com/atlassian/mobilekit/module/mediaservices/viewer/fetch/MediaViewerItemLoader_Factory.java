/*
 * Assembles a MediaViewerItemLoader from four factory dependencies covering metadata loading,
 * preview download, public download and share download. Each dependency arrives as a Provider held
 * in a final field. get() resolves all four in constructor order and passes them to newInstance,
 * which calls the loader constructor. The create method only wraps the providers, so nothing is
 * resolved until get() runs. Each get() yields a new loader built from whatever instances the
 * providers return at that moment.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.PublicDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.MetadataLoaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.PreviewDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareDownloaderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerItemLoader_Factory implements Factory<MediaViewerItemLoader> {
    /**
     * Holding providers rather than instances lets resolution wait until get(); the fields are
     * never reassigned after construction.
     */
    private final Provider<MetadataLoaderFactory> metadataLoaderFactoryProvider;

    private final Provider<PreviewDownloaderFactory> previewDownloaderFactoryProvider;

    private final Provider<PublicDownloaderFactory> publicDownloaderFactoryProvider;

    private final Provider<ShareDownloaderFactory> shareDownloaderFactoryProvider;

    public MediaViewerItemLoader_Factory(Provider<MetadataLoaderFactory> metadataLoaderFactoryProvider,
                                         Provider<PreviewDownloaderFactory> previewDownloaderFactoryProvider,
                                         Provider<PublicDownloaderFactory> publicDownloaderFactoryProvider,
                                         Provider<ShareDownloaderFactory> shareDownloaderFactoryProvider) {
        this.metadataLoaderFactoryProvider = metadataLoaderFactoryProvider;
        this.previewDownloaderFactoryProvider = previewDownloaderFactoryProvider;
        this.publicDownloaderFactoryProvider = publicDownloaderFactoryProvider;
        this.shareDownloaderFactoryProvider = shareDownloaderFactoryProvider;
    }

    @Override
    public MediaViewerItemLoader get() {
        // The argument order here must match newInstance and the loader constructor. Because the
        // four parameters have distinct types, a swap fails to compile rather than miswiring.
        return newInstance(metadataLoaderFactoryProvider.get(),
                previewDownloaderFactoryProvider.get(),
                publicDownloaderFactoryProvider.get(),
                shareDownloaderFactoryProvider.get());
    }

    public static MediaViewerItemLoader_Factory create(Provider<MetadataLoaderFactory> metadataLoaderFactoryProvider,
                                                       Provider<PreviewDownloaderFactory> previewDownloaderFactoryProvider,
                                                       Provider<PublicDownloaderFactory> publicDownloaderFactoryProvider,
                                                       Provider<ShareDownloaderFactory> shareDownloaderFactoryProvider) {
        return new MediaViewerItemLoader_Factory(metadataLoaderFactoryProvider,
                previewDownloaderFactoryProvider,
                publicDownloaderFactoryProvider,
                shareDownloaderFactoryProvider);
    }

    /**
     * Usable without the provider layer, for example when the four factories are already built; it
     * does no null checks of its own.
     */
    public static MediaViewerItemLoader newInstance(MetadataLoaderFactory metadataLoaderFactory,
                                                    PreviewDownloaderFactory previewDownloaderFactory,
                                                    PublicDownloaderFactory publicDownloaderFactory,
                                                    ShareDownloaderFactory shareDownloaderFactory) {
        return new MediaViewerItemLoader(metadataLoaderFactory,
                previewDownloaderFactory,
                publicDownloaderFactory,
                shareDownloaderFactory);
    }
}
