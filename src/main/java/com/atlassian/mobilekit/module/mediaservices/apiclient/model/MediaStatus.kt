package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * The stage an upload or the processing of a file has reached.
 */
enum class MediaStatus {
    PENDING,
    FETCHING_UPLOAD_ID,
    CHUNKING,
    VERIFYING_CHUNKS,
    UPLOADING,
    PROCESSING,
    SUCCEEDED,
    FAILED
}
