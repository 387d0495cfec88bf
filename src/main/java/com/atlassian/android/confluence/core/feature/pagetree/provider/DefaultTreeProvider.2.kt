/*
 * Implements TreeProvider by fetching page-tree data from two GraphQL clients, writing it into
 * TreePageStore, and serving reads from that store as app models. Most request methods only write
 * to the store and return nothing or a Completable; callers see the new rows through the stream
 * methods, which observe the store. Requests that reload children from the start clear the cached
 * children first, while requests for more children or siblings add to what is stored. Only the
 * multilevel and root-level requests also return their results directly.
 */
package com.atlassian.android.confluence.core.feature.pagetree.provider

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery
import com.atlassian.android.confluence.core.feature.pagetree.data.database.TreePageStore
import com.atlassian.android.confluence.core.feature.pagetree.data.model.MultilevelPageTreeResult
import com.atlassian.android.confluence.core.feature.pagetree.data.model.SpaceRootLevelPagesResult
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.ancestorsToDb
import com.atlassian.android.confluence.core.feature.pagetree.data.model.childrenToDb
import com.atlassian.android.confluence.core.feature.pagetree.data.model.isCreatePagePermissionAvailable
import com.atlassian.android.confluence.core.feature.pagetree.data.model.noNextPageInfo
import com.atlassian.android.confluence.core.feature.pagetree.data.model.pageToDb
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toAppPageInfo
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toDbTreePages
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toModel
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toPagedCollection
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient.GetPageTreeResult.SpaceNotFound
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient.GetPageTreeResult.Success
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException

class DefaultTreeProvider(
    private val apolloTreeClient: ApolloTreeClient,
    private val multiLevelPageTreeClient: ApolloMultiLevelPageTreeClient,
    private val treePageStore: TreePageStore
) : TreeProvider {

    /**
     * Delegates straight to the store; no network call is made.
     */
    override fun updatePageTreeSyncStatus(pageId: Long, syncStatus: DbSyncStatus) =
        treePageStore.updatePageSyncStatus(pageId, syncStatus)

    /**
     * Delegates to the store's clearCache for this page id; nothing is refetched here.
     */
    override fun clearCache(pageId: Long) = treePageStore.clearCache(pageId)

    /**
     * Reads once from the store and converts each database row with toModel; the order of the list
     * is whatever the store returns.
     */
    override fun getAncestorsFromCache(pageId: Long): Single<List<TreePage>> =
        treePageStore.getAncestors(pageId).map { dbPages -> dbPages.map { it.toModel() } }

    /**
     * It will try to get page ancestors from DB. If this fails, the page's children are requested
     * from the network again before retrieving page ancestors from DB.
     */
    override suspend fun getAncestorsFromCacheOrUpdateIfFailed(pageId: Long, pageSize: Int): List<TreePage> {
        // runCatching traps every Throwable, including coroutine cancellation, which is why the
        // handler below checks for it first.
        return runCatching {  getAncestorsFromCache(pageId).await() }
            .onFailure {
                // Cancellation is rethrown unchanged so that a cancelled caller is not treated as
                // a cache failure that triggers a network refetch.
                if (it is CancellationException) throw it
                Sawyer.safe.wtf("DefaultTreeProvider", it, "Failed to get ancestors")
                // Reloads this page's children from offset 0 with cache clearing and no space home
                // page id, and suspends until that Completable finishes; a network failure here
                // propagates to the caller.
                requestRestartChildrenOf(pageId, pageSize, null).await()
                // onFailure is inline, so this return leaves the whole function; getOrThrow below
                // is therefore reached only when the first read succeeded, and a failing second
                // read throws to the caller.
                return getAncestorsFromCache(pageId).await()
            }
            .getOrThrow()
    }

    /**
     * Copies every paging field of the stored collection (isLast, both cursors, hasPrevious) and
     * converts only the items, so paging state reaches callers unchanged.
     */
    override fun streamChildren(parentId: Long) = treePageStore
        .streamChildren(parentId)
        .map { dbCollection ->
            PagedCollection(
                dbCollection.items.map { it.toModel() },
                dbCollection.isLast,
                dbCollection.endCursor,
                dbCollection.startCursor,
                dbCollection.hasPrevious
            )
        }

    /**
     * The store's Rx stream is converted to a Flow after each emitted list is mapped to models.
     */
    override fun streamSpaceRootLevelPages(spaceKey: String) = treePageStore
        .streamRootLevelPagesForSpace(spaceKey)
        .map {
            it.map {
                it.toModel()
            }
        }.asFlow()

    /**
     * SpaceNotFound is returned without touching the store; on Success the tree is written with
     * requestedByUser set to true before the result is built.
     */
    override suspend fun requestRestartMultiLevelPageTreeForPage(
        pageId: Long,
        spaceKey: String,
        rootToPagePath: List<TreePage>
    ) =
        when (val result = multiLevelPageTreeClient.getPageTree(pageId, spaceKey)) {
            SpaceNotFound -> MultilevelPageTreeResult.SpaceNotFound
            is Success -> {
                val pageTreeData = result.data
                val pageTree = pageTreeData.pageToDb(rootToPagePath)
                treePageStore.addMultilevelPageTree(pageTree, requestedByUser = true)
                // Each pagination field falls back to noNextPageInfo when any link in its nullable
                // chain is missing, so callers always receive a value.
                MultilevelPageTreeResult.Success(
                    homePage = pageTree.homePage,
                    additionalRoots = pageTree.additionalRootPages.map { it.page.toModel() },
                    isCreatePagePermissionAvailable = pageTreeData.isCreatePagePermissionAvailable,
                    isPagedResponse = pageTree.isResponsePartial,
                    nextPreviousSiblingsPageInfo = pageTreeData.pageTree
                        ?.previousSiblings?.fragments?.pageListFragment?.pageInfo?.toAppPageInfo() ?: noNextPageInfo,
                    nextFollowingSiblingsPageInfo = pageTreeData.pageTree
                        ?.followingSiblings?.fragments?.pageListFragment?.pageInfo?.toAppPageInfo() ?: noNextPageInfo,
                    nextNearestAncestorsPageInfo = pageTreeData.pageTree
                        ?.nearestAncestors
                        ?.pageInfo
                        ?.toAppPageInfo() ?: noNextPageInfo,
                    nextFollowingSiblingsPageForNearestAncestorPageInfo = pageTreeData.pageTree
                        ?.nearestAncestors?.nodes?.lastOrNull()?.followingSiblings?.fragments?.pageListFragment?.pageInfo
                        ?.toAppPageInfo() ?: noNextPageInfo,
                    nextPreviousSiblingsPageForNearestAncestorPageInfo = pageTreeData.pageTree
                        ?.nearestAncestors?.nodes?.lastOrNull()?.previousSiblings?.fragments?.pageListFragment?.pageInfo
                        ?.toAppPageInfo() ?: noNextPageInfo
                )
            }
        }

    /**
     * Fetches the siblings after pageId and stores them under parentId; lastElementIndex is handed
     * to toPagedCollection with the fetched data.
     */
    override suspend fun requestFollowingSiblingsOf(
        pageId: Long, parentId: Long, spaceHomePageId: Long?, lastElementIndex: Double
    ) {
        val data = multiLevelPageTreeClient.getPageFollowingSiblings(pageId = pageId)
        val pagedCollection = data.toPagedCollection(
            parentId = parentId,
            spaceHomePageId = spaceHomePageId,
            lastElementIndex = lastElementIndex
        )
        // clearCache is false, so children already stored under parentId are kept and the fetched
        // siblings are added to them.
        treePageStore.addChildren(parentId, pagedCollection, clearCache = false)
    }

    override suspend fun requestPreviousSiblingsOf(
        pageId: Long,
        parentId: Long,
        spaceHomePageId: Long?,
        firstElementIndex: Double
    ) {
        // Mirror of requestFollowingSiblingsOf for the siblings before pageId, passing
        // firstElementIndex instead.
        val data = multiLevelPageTreeClient.getPagePreviousSiblings(pageId = pageId)
        val pagedCollection = data.toPagedCollection(
            parentId = parentId,
            spaceHomePageId = spaceHomePageId,
            firstElementIndex = firstElementIndex
        )
        // As for following siblings, existing children of parentId are kept.
        treePageStore.addChildren(parentId, pagedCollection, clearCache = false)
    }

    override suspend fun requestPreviousAndFollowingSiblings(
        parentId: Long,
        previousSiblingsOfPageId: Long,
        firstElementIndex: Double,
        followingSiblingsOfPageId: Long,
        lastElementIndex: Double,
        spaceHomePageId: Long?
    ) {
        // Both directions are fetched in one network call, then converted together with both edge
        // indices into a single collection.
        val data = multiLevelPageTreeClient.getPreviousAndFollowingSiblings(
            previousSiblingsOfPageId = previousSiblingsOfPageId,
            followingSiblingsOfPageId = followingSiblingsOfPageId
        )
        val pagedCollection = data.toPagedCollection(
            parentId = parentId,
            spaceHomePageId = spaceHomePageId,
            firstElementIndex = firstElementIndex, // previous is the first,
            lastElementIndex = lastElementIndex
        )
        // A single addChildren call stores both sides without clearing the parent's existing
        // children.
        treePageStore.addChildren(parentId, pagedCollection, clearCache = false)
    }

    /**
     * The converted rows are written to the store and also returned as models, so the caller gets
     * the same pages the store now holds.
     */
    override suspend fun requestSpaceRootLevelPages(spaceKey: String): SpaceRootLevelPagesResult {
        val graphQuery = multiLevelPageTreeClient.getRootLevelPages(spaceKey)
        val rootLevelPages = graphQuery.toDbTreePages()
        treePageStore.addRootLevelPages(
            spaceKey,
            pages = rootLevelPages,
            requestedByUser = true
        )
        return SpaceRootLevelPagesResult(
            pages = rootLevelPages.map { it.toModel() },
            isCreatePagePermissionAvailable = graphQuery.isCreatePagePermissionAvailable
        )
    }

    /**
     * Reloads the children from the start, clearing the cached ones.
     */
    override fun requestRestartChildrenOf(parentId: Long, pageSize: Int, spaceHomePageId: Long?) =
        requestPageTreeData(parentId, 0, pageSize, true, spaceHomePageId)

    /**
     * Same path as a restart but from the given offset and without clearing the cache, so the new
     * page of children is appended.
     */
    override fun requestMoreChildrenOf(parentId: Long, start: Int, pageSize: Int, spaceHomePageId: Long?): Completable =
        requestPageTreeData(parentId, start, pageSize, false, spaceHomePageId)

    /**
     * Converts the response inside doOnSuccess, so all store writes happen before the returned
     * Completable completes; a network error skips them and is passed through.
     */
    private fun requestPageTreeData(
        pageId: Long, start: Int, pageSize: Int, clearCache: Boolean, spaceHomePageId: Long?
    ) = apolloTreeClient.getPageTreeData(pageId, start, pageSize)
        .doOnSuccess { data ->
            val children = data.childrenToDb(pageId, start, spaceHomePageId)
            // Ancestors are converted as well, so one request refreshes both the children and the
            // path above the page.
            val ancestors = data.ancestorsToDb(spaceHomePageId)
            // Both lists must convert; if either is null nothing is written, the problem is
            // logged, and the Completable still completes normally.
            if (children != null && ancestors != null) {
                // A missing page in the response leaves hasChildren as true. The end cursor below
                // is start plus the number of children, e.g. start 25 with 25 children gives "50".
                treePageStore.updateHasChildrenFor(pageId, hasChildren = data.page?.hasChildren ?: true)
                treePageStore.addChildren(
                    pageId,
                    DbPagedCollection(children, data.isLastPage(), (start + children.size).toString()),
                    clearCache
                )
                // Ancestors are stored after the children, with addPages rather than addChildren.
                treePageStore.addPages(ancestors)
            } else {
                Sawyer.safe.wtf(
                    "DefaultTreeProvider",
                    GraphqlDataException("graphQL: null pages in tree"),
                    "graphQL: null pages in tree"
                )
            }
        }.ignoreElement()

    /**
     * Stream version of getAncestorsFromCache; each emission is mapped to models.
     */
    override fun streamAncestors(pageId: Long) =
        treePageStore.streamAncestors(pageId).map { dbTreePages -> dbTreePages.map { it.toModel() } }

    /**
     * Treats the page as last unless hasNextPage is explicitly true, so a missing children or
     * pageInfo block counts as the last page.
     */
    private fun PageTreeQuery.Data.isLastPage(): Boolean = page?.children?.pageInfo?.hasNextPage != true

    /**
     * A safe call is used, so a page id the store does not return gives null instead of a model.
     */
    override fun getPage(pageId: Long) = treePageStore.getPage(pageId)?.toModel()

    /**
     * Changes only the stored parent link; no network request is made.
     */
    override fun updatePageParent(pageId: Long, newParentId: Long) = treePageStore.updatePageParent(pageId, newParentId)
}
