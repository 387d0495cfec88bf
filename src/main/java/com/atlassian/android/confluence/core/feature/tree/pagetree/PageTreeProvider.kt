/*
 * Fetches page tree data for a space through the Apollo client, writes it into the Room cache
 * inside transactions, and returns app-model results. The restart path fetches a multilevel tree
 * around one page and converts it to a database tree. It then clears the children of every page it
 * covers and upserts pages plus paging metadata, and finally reads pagination info from the
 * network response. The root-level path fetches a space's root pages, clears the older root-level
 * rows and upserts the new ones, while the observe method streams those rows from the DAO through
 * flightControl.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import androidx.room.withTransaction

import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.feature.pagetree.data.model.DbMultilevelPageTree
import com.atlassian.android.confluence.core.feature.pagetree.data.model.MultilevelPageTreeResult
import com.atlassian.android.confluence.core.feature.pagetree.data.model.SpaceRootLevelPagesResult
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.isCreatePagePermissionAvailable
import com.atlassian.android.confluence.core.feature.pagetree.data.model.noNextPageInfo
import com.atlassian.android.confluence.core.feature.pagetree.data.model.pageToDb
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toAppPageInfo
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toDbTreePages
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toModel
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient
import com.atlassian.android.confluence.core.feature.tree.PageTreePagingListIdProvider
import com.atlassian.android.confluence.shared.data.room.compound.DbTreePage as CompoundDbTreePage
import com.atlassian.android.confluence.shared.data.room.dao.PageTreeDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.android.confluence.shared.data.room.update.FullUpdate
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import com.atlassian.confluence.core.flightcontrol.FlightControl
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

import kotlinx.coroutines.flow.Flow

/**
 * Keeps no mutable state of its own; every method works through the injected database, DAO,
 * network client and cache updater.
 */
class PageTreeProvider(
    private val flightControl: FlightControl,
    private val db: AuthenticatedRoomDatabase,
    private val pageTreeDao: PageTreeDao,
    private val multiLevelPageTreeClient: ApolloMultiLevelPageTreeClient,
    private val pagingListIdProvider: PageTreePagingListIdProvider,
    private val rootLevelPagesCacheToModelConverter: SpaceRootLevelPagesCacheToModelConverter,
    private val upserterUpdater: UpserterCacheUpdater,
) {

    /**
     * Will trigger a restart of the multilevel page tree. The resulting tree will only contain the items in the
     * pathToNode, additionalRootPages and nearestAncestorsNextPage and the permissions for the given page
     *
     * @return MultilevelPageTreeResult.Success with all necessary
     * data to rebuild the tree, or MultilevelPageTreeResult.SpaceNotFound if the space could not be found
     */
    @Suppress("ComplexMethod")
    suspend fun requestRestartMultiLevelPageTreeForPage(
        pageId: Long,
        spaceKey: String,
        rootToPagePath: List<TreePage>,
    ): MultilevelPageTreeResult {

        // SpaceNotFound returns early, before any cache write, so the cached tree for the space is
        // left unchanged.
        val multilevelPageTree = when (val result = multiLevelPageTreeClient.getPageTree(pageId, spaceKey)) {
            is ApolloMultiLevelPageTreeClient.GetPageTreeResult.Success -> {
                result.data
            }
            ApolloMultiLevelPageTreeClient.GetPageTreeResult.SpaceNotFound -> {
                return MultilevelPageTreeResult.SpaceNotFound
            }
        }

        // The converted tree is used both for the cache write and for the home page, additional
        // root pages and partial flag returned below.
        val dbTree = multilevelPageTree.pageToDb(rootToPagePath)
        // The cache write completes before the result is built, with clearStore true so the
        // children previously stored under the covered pages are removed first.
        addMultilevelPageTree(dbTree, true)

        val homePage = dbTree.homePage
        val additionalRootPages = dbTree.additionalRootPages.map {
            it.page.toModel()
        }

        val createPagePermissionAvailable = multilevelPageTree.isCreatePagePermissionAvailable()
        val responsePartial = dbTree.isResponsePartial
        // Each page-info chain falls back to noNextPageInfo as soon as any link is null; a
        // response without pageTree yields noNextPageInfo for all five values.
        val nearestAncestorsFollowingSiblingPageInfo = multilevelPageTree.pageTree?.followingSiblings
            ?.fragments?.pageListFragment?.pageInfo?.toAppPageInfo() ?: noNextPageInfo
        val rootNearestAncestorPreviousSiblingPageInfo =
            multilevelPageTree.pageTree?.previousSiblings?.fragments?.pageListFragment?.pageInfo?.toAppPageInfo()
                ?: noNextPageInfo
        val rootLevelNearestAncestorsPageInfo = multilevelPageTree.pageTree?.nearestAncestors?.pageInfo?.toAppPageInfo()
            ?: noNextPageInfo
        val rootLevelNearestAncestorPreviousSiblingPageInfo =
            multilevelPageTree.pageTree?.nearestAncestors?.nodes?.lastOrNull()?.followingSiblings?.fragments?.pageListFragment?.pageInfo?.toAppPageInfo()
                ?: noNextPageInfo
        val rootLevelNearestAncestorFollowingSiblingPageInfo =
            multilevelPageTree.pageTree?.nearestAncestors?.nodes?.lastOrNull()?.previousSiblings?.fragments?.pageListFragment?.pageInfo?.toAppPageInfo()
                ?: noNextPageInfo
        // Arguments are positional, so their order must match the parameter order of the Success
        // constructor.
        return MultilevelPageTreeResult.Success(
            additionalRootPages,
            homePage,
            createPagePermissionAvailable,
            responsePartial,
            rootNearestAncestorPreviousSiblingPageInfo,
            nearestAncestorsFollowingSiblingPageInfo,
            rootLevelNearestAncestorsPageInfo,
            rootLevelNearestAncestorFollowingSiblingPageInfo,
            rootLevelNearestAncestorPreviousSiblingPageInfo,
        )
    }

    /**
     * Will trigger space config get information, permission and load the page tree data from the network into the database.
     * */
    suspend fun requestSpaceRootLevelPages(spaceKey: String): SpaceRootLevelPagesResult {
        val rootLevelPages = multiLevelPageTreeClient.getRootLevelPages(spaceKey)
        val treePages = rootLevelPages.toDbTreePages()
        // checkNotNull throws IllegalStateException if the response has no space or the space has
        // no id, and toLong throws NumberFormatException for a non-numeric id; either failure
        // happens before anything is written to the cache.
        val spaceId = checkNotNull(checkNotNull(rootLevelPages.space).id).toLong()
        // One tree page can produce several normalizable updates, so the lists are flattened into
        // a single list for the upserter.
        val pageTreeUpdates = treePages.flatMap {
            it.toPageTreeUpdates(spaceId)
        }
        addRootLevelPages(spaceId, pageTreeUpdates, true)
        val treePagesAppModel = treePages.map { it.toModel() }
        val createPagePermissionAvailable = rootLevelPages.isCreatePagePermissionAvailable()
        return SpaceRootLevelPagesResult(treePagesAppModel, createPagePermissionAvailable)
    }

    fun observeSpaceRootLevelPages(spaceKey: String): Flow<List<TreePage>> {
        // The DAO query is scoped to spaceKey, and the converter turns the compound rows into
        // TreePage models for the returned flow.
        val cacheObserver = object : CacheObserver<List<CompoundDbTreePage>> {
            override fun observeCacheChanges(): Flow<List<CompoundDbTreePage>> {
                return pageTreeDao.observeRootLevelPages(spaceKey)
            }
        }
        return flightControl.builder<List<TreePage>, List<CompoundDbTreePage>>().observe(cacheObserver, rootLevelPagesCacheToModelConverter)
    }

    /**
     * Add root level pages to the cache. This should normally be only the direct descendants or the pages of a space.
     */
    private suspend fun addRootLevelPages(
        spaceId: Long,
        pages: List<Normalizable>,
        clearStore: Boolean,
    ) {
        // Deletion and upsert share one transaction, so a failure in the upsert also rolls back
        // the deletions.
        db.withTransaction {
            if (clearStore) {
                // An empty list clears every page in the space; otherwise only the pageIds of
                // FullUpdate entries are passed, so an input like [FullUpdate(5), other,
                // FullUpdate(9)] yields [5, 9].
                if (pages.isEmpty()) {
                    pageTreeDao.deleteAllPagesWithinSpace(spaceId)
                } else {
                    val pageIds = pages.filterIsInstance<FullUpdate>().map { it.pageId }
                    pageTreeDao.deleteAllRootLevelPagesAndChildrenOf(spaceId, pageIds)
                }
            }
            // The second argument passes no extra entries to the updater beyond the page updates.
            upserterUpdater.updateCache(pages, emptyList())
        }
    }

    /**
     * Add multilevel page tree to the cache. This will only add the relevant pages!
     */
    private suspend fun addMultilevelPageTree(dbPageTree: DbMultilevelPageTree, clearStore: Boolean) {
        val allPagesInTree = mutableListOf<DbTreePage>()
        val pagingMetadata = mutableListOf<Normalizable>()

        // Each additional root contributes its children, itself, and paging metadata for its
        // children keyed by the list id derived from its page id.
        dbPageTree.additionalRootPages.forEach {
            allPagesInTree.addAll(it.children.items)
            allPagesInTree.add(it.page)
            pagingMetadata.add(it.children.toPagingMetadata(pagingListIdProvider.getListId(it.page.id)))
        }
        // Path nodes contribute their children and child paging metadata, but not their own page
        // here.
        dbPageTree.pathToNode.forEach {
            allPagesInTree.addAll(it.children.items)
            pagingMetadata.add(it.children.toPagingMetadata(pagingListIdProvider.getListId(it.page.id)))
        }
        // Only the first path node's own page is added; pages of later nodes enter the list only
        // if they appear among some node's children items.
        dbPageTree.pathToNode.firstOrNull()?.let { allPagesInTree.add(it.page) }

        // Page updates come first and paging metadata is appended after them in the one list
        // handed to the updater.
        val dbUpdates = allPagesInTree.flatMap { it.toPageTreeUpdates(dbPageTree.spaceId) }.plus(pagingMetadata)
        db.withTransaction {
            if (clearStore) {
                // Children are cleared for every additional root and every path node, e.g. roots
                // [1] and path [2, 3] give deleteChildrenFor([1, 2, 3]), while pages outside these
                // subtrees stay cached.
                val pageIdsToDeleteChildren =
                    dbPageTree.additionalRootPages.map { it.page.id } + dbPageTree.pathToNode.map { it.page.id }
                pageTreeDao.deleteChildrenFor(pageIdsToDeleteChildren)
            }
            upserterUpdater.updateCache(dbUpdates, emptyList())
        }
    }
}
