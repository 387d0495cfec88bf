/*
 * Writes page-tree pages to local storage by two routes. The three add methods turn each page into
 * page-tree updates with toPageTreeUpdates and pass them as one flat list to the cache updater,
 * with an empty second list. Moving a page instead writes through the two DAOs directly.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.data

import androidx.room.withTransaction

import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageWithSpaceId
import com.atlassian.android.confluence.core.feature.pagetree.data.database.PageTreeMinimalStore
import com.atlassian.android.confluence.core.feature.tree.pagetree.toPageTreeUpdates
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.PageTreeDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater

class DefaultPageTreeMinimalStore(
    private val db: AuthenticatedRoomDatabase,
    private val upserterCacheUpdater: UpserterCacheUpdater,
    private val pageEntityDao: PageEntityDao,
    private val pageTreeDao: PageTreeDao
) : PageTreeMinimalStore {

    override suspend fun addPage(
        page: DbTreePage,
        spaceId: Long
    ) {
        upserterCacheUpdater.updateCache(
            page.toPageTreeUpdates(
                spaceId = spaceId
            ), emptyList()
        )
    }

    override suspend fun addPages(
        pages: List<DbTreePage>,
        spaceId: Long
    ) {
        // flatMap is used because one page can yield several updates; they are joined in input
        // order into a single updateCache call. An empty pages list still makes one call, with two
        // empty lists.
        upserterCacheUpdater.updateCache(
            pages.flatMap { page ->
                page.toPageTreeUpdates(
                    spaceId = spaceId
                )
            }, emptyList()
        )
    }

    override suspend fun addPagesWithSpaceId(
        pages: List<DbTreePageWithSpaceId>
    ) {
        // Each element carries its own space id, so pages from different spaces can be written in
        // the same call.
        upserterCacheUpdater.updateCache(
            pages.flatMap {
                page ->
                page.toPageTreeUpdates()
            }, emptyList()
        )
    }

    override suspend fun movePageUnderParentAtIndex(
        pageId: Long,
        newParentId: Long?,
        newMultiLevelPageTreePageIndex: Double
    ) {
        // Both writes share one Room transaction, so they commit together or not at all; otherwise
        // a failure after the parent update could leave the old tree index beside the new parent.
        db.withTransaction {
            pageEntityDao.updatePageParent(pageId, newParentId)

            pageTreeDao.updatePageIndexInPageTree(
                pageId,
                newMultiLevelPageTreePageIndex
            )
        }
    }
}
