/*
 * Holds the returned file-id and upload-id pairs and can index them by file id.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.common.api.FileId

data class CreatedUploads(val created: List<FileIdUploadId>) {
    /**
     * The linked map keeps list order, and a repeated file id keeps the last upload id.
     */
    fun asMap(): Map<FileId, String> = linkedMapOf<FileId, String>().apply {
        created.forEach {
            put(FileId(it.fileId), it.uploadId)
        }
    }

    data class FileIdUploadId(val fileId: String, val uploadId: String)
}
