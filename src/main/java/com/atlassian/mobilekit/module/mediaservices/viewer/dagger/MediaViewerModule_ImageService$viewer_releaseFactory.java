/*
 * Builds an ImageService by passing a RetrofitCreator and an ImageCache to the module's builder
 * method. get() resolves both providers on every call, so the module may build a new service each
 * time unless the providers or the module reuse instances. The static helper accepts
 * already-resolved values, so wiring code can skip the providers, and it rejects a null result.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaViewerModule_ImageService$viewer_releaseFactory implements Factory<ImageService> {
    /**
     * The module owns the construction logic; this factory only gathers the inputs.
     */
    private final MediaViewerModule module;

    private final Provider<RetrofitCreator> retrofitCreatorProvider;

    private final Provider<ImageCache> imageCacheProvider;

    public MediaViewerModule_ImageService$viewer_releaseFactory(MediaViewerModule module,
        Provider<RetrofitCreator> retrofitCreatorProvider, Provider<ImageCache> imageCacheProvider) {
        this.module = module;
        this.retrofitCreatorProvider = retrofitCreatorProvider;
        this.imageCacheProvider = imageCacheProvider;
    }

    @Override
    public ImageService get() {
        // RetrofitCreator is resolved before ImageCache; either provider failing aborts
        // construction before the module is called.
        return imageService$viewer_release(module, retrofitCreatorProvider.get(), imageCacheProvider.get());
    }

    public static MediaViewerModule_ImageService$viewer_releaseFactory create(MediaViewerModule module,
        Provider<RetrofitCreator> retrofitCreatorProvider, Provider<ImageCache> imageCacheProvider) {
        return new MediaViewerModule_ImageService$viewer_releaseFactory(module, retrofitCreatorProvider, imageCacheProvider);
    }

    public static ImageService imageService$viewer_release(MediaViewerModule instance,
        RetrofitCreator retrofitCreator, ImageCache imageCache) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // consumer is handed a missing ImageService.
        return Preconditions.checkNotNullFromProvides(instance.imageService$viewer_release(retrofitCreator, imageCache));
    }
}
