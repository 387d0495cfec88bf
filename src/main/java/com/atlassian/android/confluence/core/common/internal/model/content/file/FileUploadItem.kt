/*
 * Immutable record of one file upload, linked to its content by contentId.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.file

data class FileUploadItem(
    val uploadKey: String,
    val contentId: Long,
    val fileName: String,
    val fileSize: Long,
    val mimeType: String,
    val uploadId: String
)
