/*
 * Rx predicate that passes only upload records whose status is UPLOAD_IN_PROGRESS, the same test
 * that closeEditor and cancelMediaFileUpload make inline.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus

import io.reactivex.functions.Predicate

internal object InProgressUploadPredicate : Predicate<UploadInfo> {
    override fun test(uploadInfo: UploadInfo) =
        UploadStatus.UPLOAD_IN_PROGRESS == uploadInfo.uploadStatus
}
