/*
 * Contract for writing saved page batches, optionally clearing earlier saved marks first, and for
 * observing the saved list as paged collections.
 */
package com.atlassian.android.confluence.core.feature.saves.data.database

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata

import io.reactivex.Observable

interface SavedStore {
    fun upsertSavedPages(page: DbPagedCollection<DbPageMetadata>, clearCache: Boolean)

    fun stream(): Observable<DbPagedCollection<DbPageMetadata>>
}
