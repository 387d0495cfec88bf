package com.atlassian.mobilekit.module.mediaservices.viewer.dagger

import android.content.Context
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext

/**
 * Dagger module providing configuration required for viewer
 */
internal class MediaViewerModule(
    private val context: Context,
    private val atlassianUserTracking: AtlassianUserTracking,
    private val mediaAuthenticator: MediaAuthenticator
) {
    /**
     * The application context is taken so this module never keeps the context held by the
     * configuration. The configuration is also wrapped in a LegacyMediaAuthenticator.
     */
    constructor(mediaServicesConfiguration: MediaServicesConfiguration) : this(
        mediaServicesConfiguration.context.applicationContext,
        mediaServicesConfiguration.atlassianUserTracking,
        LegacyMediaAuthenticator(mediaServicesConfiguration)
    )

    /**
     * The qualifier keeps this context apart from the activity-scoped Context.
     */
    @TopLevelContext
    internal fun context(): Context {
        return context
    }

    internal fun atlassianUserTracking(): AtlassianUserTracking {
        return atlassianUserTracking
    }

    internal fun mediaAuthenticator(): MediaAuthenticator {
        return mediaAuthenticator
    }
}
