package com.atlassian.android.confluence.core.feature.viewpage.body.data.db

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

import io.reactivex.Completable

/**
 * Contract for recording a page's remote body format, with the write deferred until the returned
 * Completable is subscribed.
 */
interface PageBodyFormatUpdater {
    fun updateRemotePageBodyFormat(
        pageId: Long,
        pageBodyFormat: PageBodyFormat
    ): Completable
}
