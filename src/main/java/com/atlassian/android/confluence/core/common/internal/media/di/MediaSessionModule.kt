/*
 * Dagger module that wires media session authentication. It provides two auth request handlers,
 * one for uploads and one for downloads, and they differ only in the loader chosen by the matching
 * qualifier. It also binds the loaders, the default services configuration and its factory to
 * their implementations. Both handlers share the user-scoped CoroutineScope and are given
 * Dispatchers.IO and Dispatchers.Main.
 */
package com.atlassian.android.confluence.core.common.internal.media.di

import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfigurationFactory
import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaSessionAuthRequestHandler
import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader
import com.atlassian.android.confluence.core.common.internal.media.MediaServicesConfigurationFactory
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionAuthRequestHandler
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.scopes.User
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
internal open class MediaSessionModule {

    /**
     * The parameter's qualifier must match the one on the return type, or the upload handler would
     * be paired with the download loader.
     */
    @Provides
    @UploadTokenMediaSession
    open fun provideMediaSessionAuthRequestHandler(contentIdProvider: ContentIdProvider, @UploadTokenMediaSession mediaSessionLoader: MediaSessionLoader, @User scope: CoroutineScope): MediaSessionAuthRequestHandler {
        // There is no scope annotation, so Dagger runs this for every injection and each consumer
        // gets its own handler.
        return DefaultMediaSessionAuthRequestHandler(contentIdProvider, mediaSessionLoader, scope, Dispatchers.IO, Dispatchers.Main)
    }

    @Provides
    @DownloadTokenMediaSession
    open fun provideDownloadMediaSessionAuthHandler(contentIdProvider: ContentIdProvider, @DownloadTokenMediaSession mediaSessionLoader: MediaSessionLoader, @User scope: CoroutineScope): MediaSessionAuthRequestHandler {
        return DefaultMediaSessionAuthRequestHandler(contentIdProvider, mediaSessionLoader, scope, Dispatchers.IO, Dispatchers.Main)
    }

    /**
     * Exposes UploadMediaMediaSessionLoader under the upload qualifier, which the upload handler
     * above consumes.
     */
    @Provides
    @UploadTokenMediaSession
    open fun provideUploadMediaMediaSessionLoader(impl: UploadMediaMediaSessionLoader): MediaSessionLoader {
        return impl
    }

    @Provides
    @DownloadTokenMediaSession
    open fun provideDownloadMediaMediaSessionLoader(impl: DownloadTokenMediaSessionLoader): MediaSessionLoader {
        return impl
    }

    /**
     * This binding has no qualifier, so any MediaServicesConfiguration injected without one is
     * DefaultMediaServicesConfiguration.
     */
    @Provides
    open fun provideUploadMediaServicesConfig(impl: DefaultMediaServicesConfiguration): MediaServicesConfiguration {
        return impl
    }

    @Provides
    open fun provideMediaServicesConfigurationFactory(impl: DefaultMediaServicesConfigurationFactory): MediaServicesConfigurationFactory {
        return impl
    }

}
