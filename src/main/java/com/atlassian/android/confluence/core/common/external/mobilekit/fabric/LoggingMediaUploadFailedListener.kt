/*
 * Reports every media upload failure except a user cancellation to both operational analytics and
 * crash breadcrumbs. The same attribute map, holding the error's name and its numeric code as a
 * string, is sent to both.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

/**
 * A [MediaUploadFailedListener] which logs [OperationalEvent] and records breadcrumbs on media upload failure.
 */
class LoggingMediaUploadFailedListener(private val userTracker: ConnieUserTracker) : MediaUploadFailedListener {
    override fun onUploadFailed(mediaUploadItem: MediaUploadItem, mediaServicesError: MediaServicesError) {
        // Cancellations by the user are not treated as failures, so nothing is logged or recorded
        // for them.
        if (mediaServicesError != MediaServicesError.USER_CANCELLED) {
            // Both destinations share this one map, so the analytics event and the breadcrumb
            // always carry the same keys and values.
            val attributes = mapOf(
                "mediaServicesError" to mediaServicesError.name,
                "errorCode" to mediaServicesError.errorCode.toString()
            )
            userTracker.logOperational(Screen.Unknown, MediaUploadFailedEvent(attributes))

            Sawyer.safe.recordBreadcrumb("Media item failed to upload", attributes)
        }
    }
}
