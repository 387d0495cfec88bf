/*
 * Declares the callback-based token lookup contract and two MediaAuthContext checks that decide
 * which cache key can be used.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext

private const val TAG = "MediaTokenManager"

interface MediaTokenManager {

    fun getMediaToken(
        mediaAuthContext: MediaAuthContext,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest
    )
}

/**
 * True only for a non-null collection whose name is neither null nor empty.
 */
internal val MediaAuthContext.hasCollectionName: Boolean
    get() = !this.mediaCollection?.name.isNullOrEmpty()

/**
 * Consulted only after the collection-name check fails.
 */
internal val MediaAuthContext.hasFileId: Boolean
    get() = !this.mediaItem?.id.isNullOrEmpty()
