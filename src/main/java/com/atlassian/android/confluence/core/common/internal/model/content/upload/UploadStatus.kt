/*
 * Constant names are parsed from stored strings, so renaming one breaks UploadInfo.from.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.upload

enum class UploadStatus {
    UPLOAD_IN_PROGRESS, UPLOAD_FAILED, UPLOAD_UPLOADED, UPLOAD_FINISHED
}
