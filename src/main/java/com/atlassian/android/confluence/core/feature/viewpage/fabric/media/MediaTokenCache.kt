/*
 * Cache contract that stores MediaToken values and looks them up by identifier, returning null
 * when absent.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media

import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.model.MediaToken

private const val TAG = "DefaultMediaTokenCache"

interface MediaTokenCache {
    fun store(mediaToken: MediaToken)
    fun get(identifier: String): MediaToken?
}
