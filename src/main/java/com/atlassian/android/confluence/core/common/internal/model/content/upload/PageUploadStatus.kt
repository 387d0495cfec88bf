/*
 * Lists a page's upload states; declaration order fixes each ordinal.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.upload

enum class PageUploadStatus {
    NO_UPLOAD_REQUESTED, UPLOAD_PENDING, UPLOAD_IN_PROGRESS, UPLOAD_COMPLETE, UPLOAD_FINISHED
}
