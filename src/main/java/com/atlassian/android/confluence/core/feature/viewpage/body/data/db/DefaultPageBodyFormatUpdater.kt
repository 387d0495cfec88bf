/*
 * Adapts the DAO's upsert of a page's remote body format to the Completable-based
 * PageBodyFormatUpdater contract.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.data.db

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import dagger.Reusable
import io.reactivex.Completable
import javax.inject.Inject

@Reusable
class DefaultPageBodyFormatUpdater @Inject constructor(
    private val pageBodyEntityDao: PageBodyEntityDao
) : PageBodyFormatUpdater {

    override fun updateRemotePageBodyFormat(pageId: Long, pageBodyFormat: PageBodyFormat): Completable {
        // fromAction holds off the write until subscription, and any exception thrown by the DAO
        // is delivered as onError.
        return Completable.fromAction {
            pageBodyEntityDao.upsertRemotePageBodyFormat(pageId, pageBodyFormat)
        }
    }
}
