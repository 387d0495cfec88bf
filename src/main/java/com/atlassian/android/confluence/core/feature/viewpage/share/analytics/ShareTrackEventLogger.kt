/*
 * Declares the track event for a completed share, logged by the composite logger.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

/**
 * Groups all sharing panel track event logging
 */
interface ShareTrackEventLogger {
    fun logSuccessfulAtlassianShare(pageId: String, contentType: String, originId: String, isContentRestricted: Boolean?)
}
