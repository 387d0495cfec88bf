/*
 * Watches the children of one page and pairs each emitted child list with that list's paging
 * metadata to form a DbPagedCollection. flatMapConcat handles child lists one at a time and runs a
 * fresh metadata query for each one, so a change to the metadata alone emits nothing until the
 * children change again.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.feature.tree.PageTreePagingListIdProvider
import com.atlassian.android.confluence.shared.data.room.compound.DbTreePage
import com.atlassian.android.confluence.shared.data.room.dao.PageTreeDao
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

/**
 * Each instance is bound to a single pageId, which is used both for the children query and to
 * derive the paging list id.
 */
class PageChildrenObserver(
    private val pageTreeDao: PageTreeDao,
    private val pagingMetadataDao: PagingMetadataDao,
    private val pagingListIdProvider: PageTreePagingListIdProvider,
    private val pageId: Long
) : CacheObserver<DbPagedCollection<DbTreePage>> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeCacheChanges(): Flow<DbPagedCollection<DbTreePage>> = pageTreeDao
        .observeChildren(pageId)
        .flatMapConcat { pages ->
            flow {
                // Nothing is emitted until paging metadata for this list exists
                val metadata = pagingMetadataDao.query(pagingListIdProvider.getListId(pageId))
                    ?: return@flow
                // hasPrevious is the inverse of the stored isFirst flag, so a first page (isFirst
                // true) yields hasPrevious false.
                emit(
                    DbPagedCollection(
                        pages,
                        metadata.isLast,
                        metadata.endCursor,
                        metadata.startCursor,
                        !metadata.isFirst
                    )
                )
            }
        }
}
