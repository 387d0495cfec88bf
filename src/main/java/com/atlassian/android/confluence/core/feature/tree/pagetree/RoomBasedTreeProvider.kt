/*
 * Implements TreeProvider by handing page tree, ancestor, children and sibling work to dedicated
 * providers, and space listing to the Apollo client and TreeSpaceStore. Its main job is bridging
 * between styles. Suspend calls from the delegates are wrapped in rxCompletable or rxSingle, flows
 * become Observables through asObservable, and the two synchronous methods block with runBlocking.
 * The space stream and the space restart and paging requests all use the same treeSpaceStore
 * instance.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.pagetree.provider.requestMoreTreeSpaces
import com.atlassian.android.confluence.core.feature.pagetree.provider.requestRestartTreeSpaces
import com.atlassian.android.confluence.core.feature.pagetree.provider.streamTreeSpaces
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore
import com.atlassian.android.confluence.core.feature.tree.PageTreePageProvider
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.runBlocking

class RoomBasedTreeProvider internal constructor(
    private val pageTreeProvider: PageTreeProvider,
    private val ancestorsProvider: PageAncestorsProvider,
    private val childrenAndSiblingsProvider: PageChildrenAndSiblingsProvider,
    private val pageTreePageProvider: PageTreePageProvider,
    private val pageEntityDao: PageEntityDao,
    private val apolloTreeClient: ApolloTreeClient,
    private val treeSpaceStore: TreeSpaceStore,
) : TreeProvider {
    /**
     * Each subscriber collects the delegate's children flow separately, and the Observable emits
     * whenever that flow does.
     */
    override fun streamChildren(parentId: Long) = childrenAndSiblingsProvider.observeChildren(parentId).asObservable()

    /**
     * rxCompletable is cold: the restart runs only when the returned Completable is subscribed,
     * and an exception from the delegate surfaces as onError.
     */
    override fun requestRestartChildrenOf(parentId: Long, pageSize: Int, spaceHomePageId: Long?) = rxCompletable {
        childrenAndSiblingsProvider.requestRestartChildrenOf(parentId, pageSize, spaceHomePageId)
    }

    override fun requestMoreChildrenOf(
        parentId: Long,
        start: Int,
        pageSize: Int,
        spaceHomePageId: Long?,
    ) = rxCompletable {
        childrenAndSiblingsProvider.requestMoreChildrenOf(parentId, start, pageSize, spaceHomePageId)
    }

    /**
     * The sibling requests stay suspend functions and are passed straight through, unlike the
     * children requests above, which are wrapped in Rx.
     */
    override suspend fun requestPreviousSiblingsOf(
        pageId: Long,
        parentId: Long,
        spaceHomePageId: Long?,
        firstElementIndex: Double,
    ) {
        childrenAndSiblingsProvider.requestPreviousSiblingsOf(pageId, parentId, spaceHomePageId, firstElementIndex)
    }

    override suspend fun requestFollowingSiblingsOf(
        pageId: Long,
        parentId: Long,
        spaceHomePageId: Long?,
        lastElementIndex: Double,
    ) {
        childrenAndSiblingsProvider.requestFollowingSiblingsOf(pageId, parentId, spaceHomePageId, lastElementIndex)
    }

    override suspend fun requestPreviousAndFollowingSiblings(
        parentId: Long,
        previousSiblingsOfPageId: Long,
        firstElementIndex: Double,
        followingSiblingsOfPageId: Long,
        lastElementIndex: Double,
        spaceHomePageId: Long?,
    ) {
        childrenAndSiblingsProvider.requestPreviousAndFollowingSiblings(
            parentId,
            previousSiblingsOfPageId,
            firstElementIndex,
            followingSiblingsOfPageId,
            lastElementIndex,
            spaceHomePageId
        )
    }

    /**
     * Runs the same getAncestorsFromCacheOrUpdateIfFailed lookup as the suspend variant below,
     * inside rxSingle. The Single emits that list once, after subscription.
     */
    override fun getAncestorsFromCache(pageId: Long): Single<List<TreePage>> = rxSingle {
        ancestorsProvider.getAncestorsFromCacheOrUpdateIfFailed(pageId)
    }

    override suspend fun getAncestorsFromCacheOrUpdateIfFailed(
        pageId: Long,
        pageSize: Int,
    ): List<TreePage> =
        ancestorsProvider.getAncestorsFromCacheOrUpdateIfFailed(pageId)

    override fun streamAncestors(pageId: Long): Observable<List<TreePage>> =
        ancestorsProvider.observeAncestors(pageId).asObservable()

    /**
     * Removes only the page row through pageEntityDao, and only when the Completable is
     * subscribed.
     */
    override fun clearCache(pageId: Long) = rxCompletable {
        pageEntityDao.deletePage(pageId)
    }

    override fun updatePageTreeSyncStatus(pageId: Long, syncStatus: DbSyncStatus) = rxCompletable {
        /* NOP */
    }

    override suspend fun requestRestartMultiLevelPageTreeForPage(
        pageId: Long,
        spaceKey: String,
        rootToPagePath: List<TreePage>
    ) =
        pageTreeProvider.requestRestartMultiLevelPageTreeForPage(pageId, spaceKey, rootToPagePath)

    override suspend fun requestSpaceRootLevelPages(spaceKey: String) =
        pageTreeProvider.requestSpaceRootLevelPages(spaceKey)

    /**
     * Returned as the delegate gives it, with no conversion, unlike streamChildren and
     * streamAncestors.
     */
    override fun streamSpaceRootLevelPages(spaceKey: String) =
        pageTreeProvider.observeSpaceRootLevelPages(spaceKey)

    /**
     * runBlocking holds the calling thread until the cached page lookup finishes, so whichever
     * thread calls this waits on the database.
     */
    override fun getPage(pageId: Long) = runBlocking {
        pageTreePageProvider.getCachedPage(pageId)
    }

    /**
     * Uses the same blocking bridge, and re-parents the row directly in the DAO rather than going
     * through the children provider.
     */
    override fun updatePageParent(pageId: Long, newParentId: Long) = runBlocking {
        pageEntityDao.updatePageParent(pageId, newParentId)
    }

    override fun streamSpaces() = treeSpaceStore.streamTreeSpaces()

    /**
     * Restart and paging pass the shared treeSpaceStore to the client extensions; streamSpaces
     * reads from that same store instance.
     */
    override fun requestRestartSpaces(pageSize: Int) = apolloTreeClient.requestRestartTreeSpaces(treeSpaceStore, pageSize)

    override fun requestMoreSpaces(start: Int, pageSize: Int) = apolloTreeClient.requestMoreTreeSpaces(treeSpaceStore, start, pageSize)
}
