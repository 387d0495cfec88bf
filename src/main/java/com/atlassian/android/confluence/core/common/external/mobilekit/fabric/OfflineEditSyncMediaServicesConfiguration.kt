package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.content.Context
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext

/**
 * A configuration implementation that is used when syncing offline edits.  This configuration
 * takes the bare minimum the media services component requires.
 */
class OfflineEditSyncMediaServicesConfiguration(
    private val context: Context,
    private val atlassianUserTracking: AtlassianUserTracking
) : MediaServicesConfiguration {
    override fun getContext(): Context = context

    override fun getAtlassianUserTracking(): AtlassianUserTracking = atlassianUserTracking

    /**
     * Offline sync supplies no auth here, so auth requests are ignored and left unanswered.
     */
    override fun authRequest(
        mediaAuthContext: MediaAuthContext,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest?
    ) {
        // no-op
    }
}
