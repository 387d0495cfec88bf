/*
 * Fetches page-tree children and siblings from GraphQL clients, turns them into Normalizable cache
 * updates and writes them through the upserter, so observers of the Room cache see the new rows.
 * observeChildren only reads, through a FlightControl observation of one page's children. The
 * request methods only write. Restart and load-more calls share requestPageTreeData, which also
 * stores ancestors and the parent's hasChildren flag in one transaction; a restart first deletes
 * the cached children. Sibling calls use the multi-level client and write sibling pages plus
 * paging metadata keyed by the parent's list id.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import androidx.room.withTransaction

import com.apollographql.apollo.api.Error
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.ancestorsToDb
import com.atlassian.android.confluence.core.feature.pagetree.data.model.childrenToDb
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toPagedCollection
import com.atlassian.android.confluence.shared.data.room.compound.DbTreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient
import com.atlassian.android.confluence.core.feature.tree.PageTreePagingListIdProvider
import com.atlassian.android.confluence.shared.data.room.PagingMetadataEntity
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.PageTreeDao
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.await

class PageChildrenAndSiblingsProvider(
    private val flightControl: FlightControl,
    private val cacheToModelConverter: PageChildrenCacheToModelConverter,
    private val db: AuthenticatedRoomDatabase,
    private val pageTreeDao: PageTreeDao,
    internal val pageEntityDao: PageEntityDao,
    private val pagingMetadataDao: PagingMetadataDao,
    private val apolloTreeClient: ApolloTreeClient,
    private val multiLevelPageTreeClient: ApolloMultiLevelPageTreeClient,
    private val pagingListIdProvider: PageTreePagingListIdProvider,
    private val upserterUpdater: UpserterCacheUpdater
) {

    companion object {
        private const val TAG = "PageChildrenAndSiblingsProvider"
    }

    /**
     * Nothing is fetched here: the flow emits whatever the cache holds for pageId, so it shows
     * data only after a request method has written it.
     */
    fun observeChildren(pageId: Long): Flow<PagedCollection<TreePage>> {
        return flightControl.builder<PagedCollection<TreePage>, DbPagedCollection<DbTreePage>>()
            .observe(
                observer = PageChildrenObserver(
                    pageTreeDao = pageTreeDao,
                    pagingMetadataDao = pagingMetadataDao,
                    pagingListIdProvider = pagingListIdProvider,
                    pageId = pageId
                ),
                converter = cacheToModelConverter
            )
    }

    /**
     * Uses offset 0 with clearCache true, so the cached children of parentId are deleted before
     * the first page is written.
     */
    suspend fun requestRestartChildrenOf(
        parentId: Long,
        pageSize: Int,
        spaceHomePageId: Long? = null
    ) {
        requestPageTreeData(
            pageId = parentId,
            start = 0,
            pageSize = pageSize,
            clearCache = true,
            spaceHomePageId = spaceHomePageId
        )
    }

    /**
     * start is the offset of the next page, such as the endCursor stored by the previous load;
     * cached children are kept.
     */
    suspend fun requestMoreChildrenOf(
        parentId: Long,
        start: Int,
        pageSize: Int,
        spaceHomePageId: Long?
    ) {
        requestPageTreeData(
            pageId = parentId,
            start = start,
            pageSize = pageSize,
            clearCache = false,
            spaceHomePageId = spaceHomePageId
        )
    }

    /**
     * firstElementIndex goes to toPagedCollection as the existing first element index, so index
     * handling for the new siblings lives in that conversion.
     */
    suspend fun requestPreviousSiblingsOf(
        pageId: Long,
        parentId: Long,
        spaceHomePageId: Long?,
        firstElementIndex: Double
    ) {
        val data = multiLevelPageTreeClient.getPagePreviousSiblings(pageId)

        val pagedCollection = data.toPagedCollection(
            parentId = parentId,
            spaceHomePageId = spaceHomePageId,
            existingFirstElementIndex = firstElementIndex
        )

        val paging = pagedCollection.toPagingMetadata(
            listId = pagingListIdProvider.getListId(parentId)
        )

        // Each item can expand into several updates, hence addAll; the spaceId read throws if the
        // response has no space id.
        val pagedCollectionUpdates = buildList {
            pagedCollection.items.forEach { dbItem ->
                this.addAll(
                    dbItem.toPageTreeUpdates(
                        spaceId = data.space?.id?.toLong()!!
                    )
                )
            }
        }

        // Paging metadata is written under the parent's list id, the same id the children path
        // uses, so siblings and children share one paging record.
        val updates = pagedCollectionUpdates + paging

        // Unlike addChildren, nothing is deleted and no transaction is opened here.
        val cacheErrors: List<Error> = emptyList()
        upserterUpdater.updateCache(updates, cacheErrors)
    }

    suspend fun requestFollowingSiblingsOf(
        pageId: Long,
        parentId: Long,
        spaceHomePageId: Long?,
        lastElementIndex: Double
    ) {
        // Mirrors requestPreviousSiblingsOf but passes the last element index, under the parameter
        // name exitingLastElementIndex.
        val data = multiLevelPageTreeClient.getPageFollowingSiblings(pageId)

        val pagedCollection = data.toPagedCollection(
            parentId = parentId,
            spaceHomePageId = spaceHomePageId,
            exitingLastElementIndex = lastElementIndex
        )

        val paging = pagedCollection.toPagingMetadata(
            listId = pagingListIdProvider.getListId(parentId)
        )

        val pagedCollectionUpdates = buildList {
            pagedCollection.items.forEach { dbItem ->
                this.addAll(
                    dbItem.toPageTreeUpdates(
                        spaceId = data.space?.id?.toLong()!!
                    )
                )
            }
        }

        val updates = pagedCollectionUpdates + paging

        val cacheErrors: List<Error> = emptyList()
        upserterUpdater.updateCache(updates, cacheErrors)
    }

    suspend fun requestPreviousAndFollowingSiblings(
        parentId: Long,
        previousSiblingsOfPageId: Long,
        firstElementIndex: Double,
        followingSiblingsOfPageId: Long,
        lastElementIndex: Double,
        spaceHomePageId: Long?
    ) {
        // One request fetches siblings in both directions, and both boundary indexes go into a
        // single conversion.
        val data = multiLevelPageTreeClient.getPreviousAndFollowingSiblings(
            previousSiblingsOfPageId,
            followingSiblingsOfPageId
        )

        val pagedCollection = data.toPagedCollection(
            parentId = parentId,
            spaceHomePageId = spaceHomePageId,
            existingFirstElementIndex = firstElementIndex,
            exitingLastElementIndex = lastElementIndex
        )

        val paging = pagedCollection.toPagingMetadata(
            listId = pagingListIdProvider.getListId(parentId)
        )

        val pagedCollectionUpdates = buildList {
            pagedCollection.items.forEach { dbItem ->
                this.addAll(
                    dbItem.toPageTreeUpdates(
                        spaceId = data.space?.id?.toLong()!!
                    )
                )
            }
        }

        val updates = pagedCollectionUpdates + paging

        val cacheErrors: List<Error> = emptyList()
        upserterUpdater.updateCache(updates, cacheErrors)
    }

    private suspend fun requestPageTreeData(
        pageId: Long,
        start: Int,
        pageSize: Int,
        clearCache: Boolean,
        spaceHomePageId: Long?
    ) {
        // await suspends on the Rx result, so a network or GraphQL failure reaches the caller as
        // an exception before any cache write.
        val data = apolloTreeClient.getPageTreeData(pageId, start, pageSize).await()
        // start is passed as a Double, the same type the sibling methods use for element indexes.
        val pages = data.childrenToDb(pageId, start.toDouble(), spaceHomePageId)
        val ancestors = data.ancestorsToDb(spaceHomePageId)
        // If either conversion yields null, the method logs and returns before the transaction, so
        // even a restart leaves the old cached children in place.
        if (pages == null || ancestors == null) {
            Sawyer.safe.wtf(TAG, GraphqlDataException("graphQL: null pages in tree"), "graphQL: null pages in tree")
            return
        }
        // endCursor is the offset after this page: with start 25 and 25 pages it becomes "50".
        // isLast comes from hasNextPage.
        val paging = PagingMetadataEntity(
            id = pagingListIdProvider.getListId(pageId),
            isLast = isLastPage(data),
            endCursor = (start + pages.size).toString()
        )

        val pagesToSave = buildList {
            pages.forEach { dbTreePage ->
                this.addAll(dbTreePage.toPageTreeUpdates(spaceId = data.space?.id?.toLong()!!))
            }
        }

        val ancestorsToSave = buildList {
            ancestors.forEach { dbTreePage ->
                this.addAll(dbTreePage.toPageTreeUpdates(spaceId = data.space?.id?.toLong()!!))
            }
        }

        // Child pages, then ancestors, then paging metadata, all written in one upserter call.
        val updates = pagesToSave + ancestorsToSave + paging

        // The transaction makes the hasChildren update, the deletion and the upserts one unit, so
        // observers never see the emptied list between delete and insert. A missing page defaults
        // hasChildren to true.
        db.withTransaction {
            pageEntityDao.updateHasChildrenFor(pageId, data.page?.hasChildren ?: true)
            addChildren(pageId, updates, clearCache)
        }
    }

    /**
     * Treated as last unless hasNextPage is exactly true, so any null along the chain also counts
     * as the last page.
     */
    private fun isLastPage(data: PageTreeQuery.Data) = data.page?.children?.pageInfo?.hasNextPage != true

    /**
     * Deletes the existing children of parentId only when clearCache is set, then upserts the
     * given updates. It has no transaction of its own; requestPageTreeData calls it inside one.
     */
    internal suspend fun addChildren(
        parentId: Long,
        children: List<Normalizable>,
        clearCache: Boolean
    ) {
        if (clearCache) {
            pageTreeDao.deleteChildrenFor(parentId)
        }
        val cacheErrors: List<Error> = emptyList()
        upserterUpdater.updateCache(children, cacheErrors)
    }
}
