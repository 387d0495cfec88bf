/*
 * Sends the uploader's analytics through one screen tracker named "mediaUploader". The public
 * calls differ only in the action name and, for failures, one extra attribute, and all go through
 * log().
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

/**
 * Sends the uploader's operational analytics: when an item's upload starts, succeeds or fails.
 * Every event carries the uploader version.
 */
class MediaUploaderEvents(
    atlassianUserTracking: AtlassianUserTracking,
    private val uploaderVersion: Int
) {

    /**
     * Created once per instance and reused for every event.
     */
    private val tracking = atlassianUserTracking.screenTracker("mediaUploader")

    fun commenced(mediaUploadItem: MediaUploadItem) {
        log("commenced", mediaUploadItem)
    }

    fun succeeded(mediaUploadItem: MediaUploadItem) {
        log("succeeded", mediaUploadItem)
    }

    /**
     * failReason is the enum constant's name, so NETWORK_ERROR is sent as the text
     * "NETWORK_ERROR"; errorCode is not sent.
     */
    fun failed(mediaUploadItem: MediaUploadItem, mediaServicesError: MediaServicesError) {
        log("failed", mediaUploadItem, mapOf("failReason" to mediaServicesError.name))
    }

    private fun log(action: String, mediaUploadItem: MediaUploadItem, extra: Map<String, Any> = emptyMap()) {
        // Map plus map keeps the right-hand entry on a clash, so an extra key would override a
        // base attribute of the same name. A null mimeType is sent as an empty string.
        tracking.operational()
            .action(action, "mediaUpload")
            .setAttributes(
                mapOf<String, Any>(
                    "uploaderVersion" to uploaderVersion,
                    "fileSize" to mediaUploadItem.size,
                    "fileMimetype" to (mediaUploadItem.mimeType ?: "")
                ) + extra
            )
            .log()
    }
}
