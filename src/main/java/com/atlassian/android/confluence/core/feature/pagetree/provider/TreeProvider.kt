package com.atlassian.android.confluence.core.feature.pagetree.provider

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.pagetree.data.model.MultilevelPageTreeResult
import com.atlassian.android.confluence.core.feature.pagetree.data.model.SpaceRootLevelPagesResult
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

/**
 * Public interface to the page TREE.
 *
 * A tree is a representation of a list of pages in which each page is a node that can eventually
 * have children. This tree comes in two flavors:
 *
 * 1- Top-down: children
 * 2- Bottom-up: ancestors
 */
interface TreeProvider {

    /**
     * Returns a single page for the given ID.
     */
    fun getPage(pageId: Long): TreePage?

    /**
     * Returns the ancestors for a given page. This is a bottom up search that aims to provide
     * context for a node in the tree.
     */
    fun streamAncestors(pageId: Long): Observable<List<TreePage>>

    /**
     * Returns the ancestors of [pageId] from the cache, updating the cache if they
     * could not be retrieved from it.
     */
    suspend fun getAncestorsFromCacheOrUpdateIfFailed(pageId: Long, pageSize: Int): List<TreePage>

    /**
     * Reads ancestors from the cache only and never updates it, unlike
     * getAncestorsFromCacheOrUpdateIfFailed. It returns one snapshot, where streamAncestors keeps
     * emitting.
     */
    fun getAncestorsFromCache(pageId: Long): Single<List<TreePage>>

    /**
     * Stream children (results) for a parent node page.
     */
    fun streamChildren(parentId: Long): Observable<PagedCollection<TreePage>>

    /**
     * Resets the stream expecting a completely new collection starting from zero.
     */
    fun requestRestartChildrenOf(
        parentId: Long,
        pageSize: Int,
        spaceHomePageId: Long? = null
    ): Completable

    /**
     * Requests more children, the next page after [start] in the top-down search.
     */
    fun requestMoreChildrenOf(
        parentId: Long,
        start: Int,
        pageSize: Int,
        spaceHomePageId: Long? = null
    ): Completable

    /**
     * Retrieve the previous siblings of the page specified by [pageId] under the [parentId] parent.
     */
    suspend fun requestPreviousSiblingsOf(
        pageId: Long,
        parentId: Long,
        spaceHomePageId: Long?,
        firstElementIndex: Double
    )

    /**
     * Retrieve the following siblings of the page specified by [pageId] under the [parentId] parent.
     */
    suspend fun requestFollowingSiblingsOf(
        pageId: Long,
        parentId: Long,
        spaceHomePageId: Long?,
        lastElementIndex: Double
    )

    /**
     * Retrieve the previous siblings of the page specified by [previousSiblingsOfPageId] AND
     * retrieve the following siblings of the page specified by [followingSiblingsOfPageId]
     * under the [parentId] parent.
     */
    suspend fun requestPreviousAndFollowingSiblings(
        parentId: Long,
        previousSiblingsOfPageId: Long,
        firstElementIndex: Double,
        followingSiblingsOfPageId: Long,
        lastElementIndex: Double,
        spaceHomePageId: Long?
    )

    /**
     * Get the multi-level page tree from the path provided
     *
     * @param pageId the page to get the multi-level page tree for
     * @param spaceKey the space the page belongs to
     * @param rootToPagePath the root to page path
     */
    suspend fun requestRestartMultiLevelPageTreeForPage(
        pageId: Long,
        spaceKey: String,
        rootToPagePath: List<TreePage>
    ): MultilevelPageTreeResult

    /**
     * Requests the first level root pages in a space.
     *
     * @param spaceKey the space to get the first level root pages for
     */
    suspend fun requestSpaceRootLevelPages(spaceKey: String): SpaceRootLevelPagesResult

    /**
     * Streams the first level root pages for [spaceKey].
     */
    fun streamSpaceRootLevelPages(spaceKey: String): Flow<List<TreePage>>

    /**
     * Updates the page tree sync status for a page.
     *
     * @param pageId the page to update the sync status for
     * @param syncStatus the sync status to set
     */
    fun updatePageTreeSyncStatus(pageId: Long, syncStatus: DbSyncStatus): Completable

    /**
     * Clears the cached content associated with [pageId]
     */
    fun clearCache(pageId: Long): Completable

    /**
     * Updates the page's locally persisted parent ID
     */
    fun updatePageParent(
        pageId: Long,
        newParentId: Long
    )

    /**
     * Streams the spaces list (results).
     */
    fun streamSpaces(): Observable<PagedCollection<TreeSpace>>

    /**
     * Resets the spaces list expecting a completely new collection starting from zero.
     */
    fun requestRestartSpaces(pageSize: Int): Completable

    /**
     * Requests more spaces, the next page after [start].
     */
    fun requestMoreSpaces(start: Int, pageSize: Int): Completable
}
