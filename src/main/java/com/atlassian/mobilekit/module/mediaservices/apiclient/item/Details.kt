/*
 * Metadata for one media file: name, size, mime type, processing status and artifacts by name.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.item

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
data class Details(
    val name: String,
    val size: Long,
    val mimeType: String,
    @SerializedName("mediaType") private val _mediaType: MediaType?,
    val processingStatus: ProcessingStatus,
    val artifacts: Map<String, Artifact>
) {
    /**
     * A null or absent JSON mediaType falls back to UNKNOWN.
     */
    val mediaType: MediaType
        get() = _mediaType ?: MediaType.UNKNOWN
}
