/*
 * The contract for the recently viewed cache: a stream of the stored list as a paged collection,
 * and a write that stores one page of results and can first drop the previous list.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.data.database

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata
import io.reactivex.Observable

interface RecentlyViewedStore {

    fun stream(): Observable<DbPagedCollection<DbPageMetadata>>

    fun upsertRecentlyViewedPages(page: DbPagedCollection<DbPageMetadata>,
                                  clearCache: Boolean)
}
