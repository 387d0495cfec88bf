package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Intent

private const val TAG = "ShortlinkIntentResolver"

/**
 * The dispatch view model calls this on the IO dispatcher and shares one call per repeated URI.
 */
interface ShortlinkIntentResolver {
    /**
     * Resolves a shortlink [Intent] into an Android [Intent].
     */
    suspend fun resolve(intent: Intent): Intent?
}
