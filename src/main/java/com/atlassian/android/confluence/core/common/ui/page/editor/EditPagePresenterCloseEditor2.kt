/*
 * Rx filter predicate that keeps only upload records whose status is in progress.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus

import io.reactivex.functions.Predicate

internal object EditPagePresenterCloseEditor2 : Predicate<UploadInfo> {
    /**
     * Comparing from the constant side means a null status simply tests false.
     */
    override fun test(uploadInfo: UploadInfo) = UploadStatus.UPLOAD_IN_PROGRESS == uploadInfo.uploadStatus
}
