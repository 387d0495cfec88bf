package com.atlassian.android.confluence.core.common.internal.deeplink

import java.net.URL

/**
 * Logs analytics events during the shortlink resolution.
 */
interface ShortlinkAnalytics {
    /**
     * Called only for short links, before resolution starts.
     */
    fun logShortlinkExperienceStarted()

    /**
     * General failure of the shortlink evaluation.
     */
    fun logShortlinkExperienceFailed(throwable: Throwable)

    fun trackShortlinkReceived(url: URL)

    /**
     * Called just before a failed resolution throws.
     */
    fun trackShortlinkHandlingFailed(url: URL)
}
