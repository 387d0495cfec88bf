/*
 * Creates a MetadataService from a RetrofitCreator and a MetadataCache, with the module doing the
 * construction. get() resolves both providers on each call and forwards them through the static
 * helper, which null-checks the result. Wiring code that already holds the two values can call the
 * static helper directly and skip the providers.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaViewerModule_MetadataService$viewer_releaseFactory implements Factory<MetadataService> {
    private final MediaViewerModule module;

    /**
     * Supplies the RetrofitCreator that the module uses to set up the service.
     */
    private final Provider<RetrofitCreator> retrofitCreatorProvider;

    /**
     * Supplies the cache that the module passes into the service it builds.
     */
    private final Provider<MetadataCache> metadataCacheProvider;

    public MediaViewerModule_MetadataService$viewer_releaseFactory(MediaViewerModule module,
        Provider<RetrofitCreator> retrofitCreatorProvider, Provider<MetadataCache> metadataCacheProvider) {
        this.module = module;
        this.retrofitCreatorProvider = retrofitCreatorProvider;
        this.metadataCacheProvider = metadataCacheProvider;
    }

    @Override
    public MetadataService get() {
        // Providers are read in parameter order, RetrofitCreator first; each get() may therefore
        // produce a separate MetadataService unless those providers or the module reuse instances.
        return metadataService$viewer_release(module, retrofitCreatorProvider.get(), metadataCacheProvider.get());
    }

    public static MediaViewerModule_MetadataService$viewer_releaseFactory create(
        MediaViewerModule module, Provider<RetrofitCreator> retrofitCreatorProvider,
        Provider<MetadataCache> metadataCacheProvider) {
        return new MediaViewerModule_MetadataService$viewer_releaseFactory(module, retrofitCreatorProvider, metadataCacheProvider);
    }

    public static MetadataService metadataService$viewer_release(MediaViewerModule instance,
        RetrofitCreator retrofitCreator, MetadataCache metadataCache) {
        // A null service from the module becomes an immediate NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.metadataService$viewer_release(retrofitCreator, metadataCache));
    }
}
