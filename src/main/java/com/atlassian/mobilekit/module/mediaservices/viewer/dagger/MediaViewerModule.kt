/*
 * Holds the viewer's app-wide values: a top-level context, user tracking, an authenticator and the
 * code-presenter flag. It also builds the image and metadata services from a RetrofitCreator and
 * caches supplied by the caller. The secondary constructor derives everything from a
 * MediaServicesConfiguration, while the primary one lets callers inject their own authenticator
 * and flag. Nothing here depends on an activity, unlike MediaViewerActivityModule, so these values
 * can outlive any single viewer screen.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger

import android.content.Context
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext

/**
 * Dagger module providing configuration required for viewer
 */
internal class MediaViewerModule(
    private val context: Context,
    private val atlassianUserTracking: AtlassianUserTracking,
    private val mediaAuthenticator: MediaAuthenticator,
    private val codePresenterEnabled: Boolean = false
) {
    /**
     * Uses the configuration's application context rather than its raw context, wraps the
     * configuration in a LegacyMediaAuthenticator, and leaves codePresenterEnabled at its default
     * of false.
     */
    constructor(mediaServicesConfiguration: MediaServicesConfiguration) : this(
        mediaServicesConfiguration.context.applicationContext,
        mediaServicesConfiguration.atlassianUserTracking,
        LegacyMediaAuthenticator(mediaServicesConfiguration)
    )

    /**
     * Marked TopLevelContext to tell it apart from the activity Context that
     * MediaViewerActivityModule provides.
     */
    @TopLevelContext
    @JvmName("context\$viewer_release")
    internal fun context(): Context {
        return context
    }

    @JvmName("atlassianUserTracking\$viewer_release")
    internal fun atlassianUserTracking(): AtlassianUserTracking {
        return atlassianUserTracking
    }

    @JvmName("mediaAuthenticator\$viewer_release")
    internal fun mediaAuthenticator(): MediaAuthenticator {
        return mediaAuthenticator
    }

    @JvmName("imageService\$viewer_release")
    internal fun imageService(retrofitCreator: RetrofitCreator, imageCache: ImageCache): ImageService {
        // The service receives this module's context, which is the application context when built
        // through the secondary constructor.
        return ImageService(context, retrofitCreator, imageCache)
    }

    @JvmName("metadataService\$viewer_release")
    internal fun metadataService(retrofitCreator: RetrofitCreator, metadataCache: MetadataCache): MetadataService {
        // Each call builds a new MetadataService; any sharing of data across instances comes only
        // through the metadataCache passed in.
        return MetadataService(retrofitCreator, metadataCache)
    }

    @JvmName("codePresenterEnabled\$viewer_release")
    internal fun codePresenterEnabled(): Boolean {
        // Only true when the primary constructor was given true explicitly.
        return codePresenterEnabled
    }
}
