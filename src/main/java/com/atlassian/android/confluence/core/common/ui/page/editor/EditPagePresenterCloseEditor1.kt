/*
 * Rx mapping function that expands a list of upload records into an Observable emitting each one
 * in list order.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object EditPagePresenterCloseEditor1 : Function<List<UploadInfo>, ObservableSource<out UploadInfo>> {
    /**
     * An empty list completes without emitting.
     */
    override fun apply(uploadInfoList: List<UploadInfo>): ObservableSource<out UploadInfo> =
        Observable.fromIterable(uploadInfoList)
}
