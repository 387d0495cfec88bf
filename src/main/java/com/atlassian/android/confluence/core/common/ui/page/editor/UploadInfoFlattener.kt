/*
 * Rx flatMap function that turns a list of upload records into an Observable emitting each record
 * in order; an empty list completes immediately.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object UploadInfoFlattener : Function<List<UploadInfo>, ObservableSource<UploadInfo>> {
    override fun apply(uploadInfoList: List<UploadInfo>): ObservableSource<UploadInfo> =
        Observable.fromIterable(uploadInfoList)
}
