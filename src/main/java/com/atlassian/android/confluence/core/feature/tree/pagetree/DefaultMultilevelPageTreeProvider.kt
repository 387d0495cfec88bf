/*
 * Keeps one space's page tree in sync for a list screen. Pages are loaded through `treeProvider`
 * either as the path from the space home page down to one page or as the space's root-level pages.
 * They are turned into `PageTreeNode` chains and handed to `interactionCoordinator`, whose
 * `displayListFlow` is what callers collect. A single `InternalMultilevelPageTree`, kept in
 * `liveTree` and guarded by `mutex`, carries out node expansions. A load call must come first: it
 * replaces the live tree, and until then tree expansions find `null` and do nothing. Updates end
 * when the display-list flow stops or a load fails.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagetree.data.model.MultilevelPageTreeResult
import com.atlassian.android.confluence.core.feature.pagetree.data.model.SpaceRootLevelPagesResult
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * For use in the page tree screen for individual spaces.
 *
 * It provides a multilevel page tree that is kept up to date using calls from:
 * - [spaceRootLevelPages] -> to get a multilevel page tree starting at the space root page
 * - [pageTreeForPageInSpaceAsync] -> to get a multilevel page tree starting at some child ancestor page
 *
 * Also provides the [PageTreeDisplayList] that represents the current tree by the [streamDisplayList] flow.
 * The [PageTreeDisplayList] is intended for rendering the page tree in a list view.
 *
 * Use api [expandNode], [toggleNode], or [requestMoreChildrenOf] to expand or collapse tree
 *
 * Also allows updates to the page tree via [spaceRootLevelPages] and [pageTreeForPageInSpaceAsync]
 *
 * Handles [endUpdates] to clean up after api usage.
 */
class DefaultMultilevelPageTreeProvider(
    private val treeProvider: TreeProvider,
    @Io private val ioDispatcher: CoroutineDispatcher,
    private val interactionCoordinator: MultilevelPageTreeInteractionCoordinator,
    private val errorHandler: MultilevelPageTreeErrorHandler
) : MultilevelPageTreeProvider {

    /**
     * Serializes every read and replacement of `liveTree`. `Mutex` is not reentrant, so code
     * holding it must never call `endUpdates`, `startUpdates` or `treeWithLock` again.
     */
    private val mutex = Mutex()

    /**
     * Null before the first load and after `endUpdates`. Callers use `?.`, so work sent to a
     * missing tree is silently skipped.
     */
    private var liveTree: InternalMultilevelPageTree? = null

    private suspend fun endUpdates() {
        mutex.withLock {
            Sawyer.safe.d("MultilevelPageTreeProvider", "ending page tree updates")
            // The old tree is cancelled before the reference is dropped, so its pending work stops
            // instead of running on unseen.
            liveTree?.cancel()
            liveTree = null
        }
    }

    private suspend fun startUpdates() {
        mutex.withLock {
            Sawyer.safe.d("MultilevelPageTreeProvider", "starting page tree updates")
            // Submits an empty tree first, so nodes from a previous load are not shown while the
            // new one is fetched.
            interactionCoordinator.submitTree(emptyList(), null, null, false)
            liveTree?.cancel()
            liveTree = InternalMultilevelPageTree(
                treeProvider = treeProvider,
                interactionCoordinator = interactionCoordinator,
                ioDispatcher = ioDispatcher
            )
        }
    }

    /**
     * Runs `fn` while holding the lock, with the current tree or null. `fn` must not take the lock
     * again, or it deadlocks.
     */
    private suspend fun treeWithLock(fn: suspend (InternalMultilevelPageTree?) -> Unit) {
        mutex.withLock {
            fn(liveTree)
        }
    }

    /**
     * Expands ancestors before the node itself. For a path A→B→C, calling with C expands A, then
     * B, then C. Each level takes the lock separately rather than nesting.
     */
    private suspend fun expandPathToRoot(node: PageTreeNode, requestRestartChildren: Boolean) {
        val parent = node.parent
        return if (node.isRoot) {
            treeWithLock { tree ->
                tree?.expandNode(node, requestRestartChildren, null)
            }
        } else {
            // Non-root nodes are expected to have a parent. `toPageTreeNodeRootToPagePath` sets
            // one on every node after the first.
            expandPathToRoot(parent!!, requestRestartChildren)
            treeWithLock { tree ->
                tree?.expandNode(node, requestRestartChildren, null)
            }
        }
    }

    private suspend inline fun <T> tryWithStartingTreeAndEndUpdatesOnError(
        startTree: Boolean = true,
        block: () -> T
    ): T {
        // Only Exception is caught; the live tree is ended, and it is logged and rethrown. The previous tree is ended
        // before a new one starts, so two live trees never exist at once.
        return try {
            if (startTree) {
                endUpdates()
                startUpdates()
            }
            // The block runs after the new tree exists, so its `treeWithLock` calls reach it.
            // `block` is not `suspend`, but because the function is `inline` the block may still
            // call suspend functions.
            block()
        } catch (e: Exception) {
            Sawyer.safe.d("MultilevelPageTreeProvider", "initial page tree load failed[$e]")
            endUpdates()
            throw e
        }
    }

    override fun streamDisplayList(): Flow<PageTreeDisplayList> {
        // Stopping collection, whether by cancellation or completion, ends the live tree. Updates
        // therefore last only as long as someone collects.
        return interactionCoordinator.displayListFlow.onCompletion { endUpdates() }
    }

    /**
     * Returns the ancestor path trimmed to start at the space home page, plus that home page. For
     * [X, H, P] with H as the home page the result is ([H, P], H). With no home page the full list
     * comes back with null.
     */
    private suspend fun getAncestorsWithHomePage(pageId: Long): Pair<List<TreePage>, TreePage?> {
        val ancestorsList = treeProvider.getAncestorsFromCacheOrUpdateIfFailed(pageId, 50)
        val homePage = ancestorsList.firstOrNull { it.isSpaceHomepage }
        val list = homePage?.let { hp ->
            val rootToPageInclusiveList = ancestorsList
            val indexOfHomePage = rootToPageInclusiveList.indexOf(hp)
            rootToPageInclusiveList.subList(indexOfHomePage, rootToPageInclusiveList.size)
        } ?: ancestorsList

        return Pair(list, homePage)
    }

    /**
     * Steps, in order: fetch ancestors; fail on an empty list; build optimistic nodes; show only
     * the root; expand the path down to the page; request fresh data; then add extra roots when no
     * home page was found. A failure at any step ends updates and is rethrown.
     */
    override suspend fun pageTreeForPageInSpaceAsync(
        pageId: Long,
        spaceKey: String
    ): MultilevelPageTreeResult {
        Sawyer.safe.d("MultilevelPageTreeProvider", "pageTreeForPageInSpaceAsync[${this.hashCode()}]")

        return withContext(ioDispatcher) {
            tryWithStartingTreeAndEndUpdatesOnError {
                val (ancestorsList, homePage) = getAncestorsWithHomePage(pageId)
                // `require` throws `IllegalArgumentException`. The wrapper catches it, ends the
                // tree and rethrows it.
                require(ancestorsList.isNotEmpty()) { "empty ancestors list" }

                val rootToPageInclusiveNodeList = toPageTreeNodeRootToPagePath(ancestorsList)

                // we don't wait for request to finish, just make sure an optimistic root is all we show initially
                val topLevelNode = listOf(rootToPageInclusiveNodeList.first())

                // True only when a home page exists and reports no children. A missing home page
                // gives false.
                val treeRequiresRefresh = homePage?.hasChildren == false // did not get any children, refresh to be safe
                val homePageExpanded = homePage != null

                interactionCoordinator.submitTree(
                    topLevelNode,
                    rootToPageInclusiveNodeList,
                    homePage,
                    treeRequiresRefresh, // rootDataMayHaveChanged
                    homePageExpanded
                )

                // The last node in the path is the requested page itself.
                val ancestorSubTreeContainingPageAndItsChildren = rootToPageInclusiveNodeList.last()
                // Passes false because the restart request just below reloads the data.
                expandPathToRoot(ancestorSubTreeContainingPageAndItsChildren, false)

                val requestResult = treeProvider.requestRestartMultiLevelPageTreeForPage(
                    pageId,
                    spaceKey,
                    ancestorsList
                )

                // Without a home page, the path starts at some other root, so the other root-level
                // pages come from the request result.
                if (homePage == null && requestResult is MultilevelPageTreeResult.Success) {
                    val additionalRootLevelPages = requestResult.additionalRootLevelPagesMapped()
                    interactionCoordinator.addAdditionalRoots(additionalRootLevelPages, requestResult.homePage)
                }

                // Labelled return: exits the inline block with the result, not the enclosing
                // function.
                return@tryWithStartingTreeAndEndUpdatesOnError requestResult
            }
        }
    }

    /**
     * Chains the ancestors root-first, each node the sole `OptimisticallyExpanded` child of the
     * one before. For [H, P, Q], H shows [P] and P shows [Q]. Q gets an empty optimistic list only
     * if it has children. The root keeps `Expanding(id, 0)` only when the list has one entry.
     */
    private fun toPageTreeNodeRootToPagePath(ancestorsList: List<TreePage>): MutableList<PageTreeNode> {
        // Mapping the ancestors list to nodes, these will always be expanded either optimistically or after a service call
        var lastPageTreeNode: PageTreeNode
        val rootToPageInclusiveNodeList = ancestorsList.first().let { rootNodePage ->
            PageTreeNode(
                rootNodePage,
                if (rootNodePage.hasChildren) {
                    // we might provide optimistic space home page and its optimistic children, so we'll add a loading state
                    NodeChildren.Expanding(rootNodePage.id, 0)
                } else {
                    null
                }
            ).also { it.childrenDisplayed = true }
        }.also { lastPageTreeNode = it }
        // Holds the nodes in root-to-page order, starting with the root, and becomes the return
        // value.
        val rootToPageExclusiveRoot = ArrayList<PageTreeNode>().also { it.add(rootToPageInclusiveNodeList) }

        if (ancestorsList.size > 1) {
            ancestorsList.subList(1, ancestorsList.size).forEach { node ->
                PageTreeNode(
                    node,
                    parent = lastPageTreeNode
                ).also { repackagedNode ->
                    if (!node.hasChildren) {
                        // Both branches mark the node displayed and replace the previous node's
                        // children. Only a node with children also gets its own empty optimistic
                        // list.
                        repackagedNode.childrenDisplayed = true
                        lastPageTreeNode.apply {
                            this.children =
                                NodeChildren.OptimisticallyExpanded(this, listOf(repackagedNode))
                        }
                    } else {
                        repackagedNode.children = NodeChildren.OptimisticallyExpanded(repackagedNode, listOf())
                        repackagedNode.childrenDisplayed = true
                        lastPageTreeNode.apply {
                            this.children =
                                NodeChildren.OptimisticallyExpanded(this, listOf(repackagedNode))
                        }
                    }
                }.also {
                    // Moves the cursor so the next ancestor is attached beneath this one.
                    lastPageTreeNode = it
                }.also {
                    rootToPageExclusiveRoot.add(it)
                }
            }
        }
        return rootToPageExclusiveRoot
    }

    override suspend fun expandNode(
        node: DisplayPageTreeNode,
        spaceHomePageId: Long?
    ) {
        // A tree expansion is requested only when the coordinator returns a node to expand.
        interactionCoordinator.expandNode(node)?.let { expandedNode ->
            expandWithErrorHandling(expandedNode, "MultilevelPageTreeProvider - expandNode", spaceHomePageId)
        }
    }

    override suspend fun toggleNode(node: DisplayPageTreeNode, spaceHomePageId: Long?) {
        interactionCoordinator.toggle(node)?.let { expandedNode ->
            expandWithErrorHandling(expandedNode, "MultilevelPageTreeProvider - toggleNode", spaceHomePageId)
        }
    }

    /**
     * Catches every `Throwable`, cancellation included. It turns the error into a message, ends
     * the node's loading state in the coordinator, then rethrows so the caller still sees the
     * failure.
     */
    private suspend fun expandWithErrorHandling(
        node: PageTreeNode,
        tag: String,
        spaceHomePageId: Long?
    ) {
        try {
            treeWithLock { tree ->
                tree?.expandNode(node, true, spaceHomePageId)
            }
        } catch (t: Throwable) {
            val message = errorHandler.handle(t, tag)
            interactionCoordinator.endExpandNode(node, message, t)
            throw t
        }
    }

    override suspend fun requestMoreChildrenOf(node: DisplayPageTreeNode, spaceHomePageId: Long?) {
        withContext(ioDispatcher) {
            // A null result from the coordinator means there is nothing to request, so it returns
            // without a call.
            val (expandingNode, expandedChildren) = interactionCoordinator.initRequestMoreChildrenFor(node)
                ?: return@withContext
            try {
                val existingChildren =
                    expandedChildren.pagedCollection
                requestMoreChildrenFor(node, existingChildren, spaceHomePageId)
            } catch (t: Throwable) {
                val message = errorHandler.handle(t, "MultilevelPageTreeProvider - requestMoreChildrenOf")
                interactionCoordinator.endRequestMoreChildrenFor(expandingNode, message, t)
                throw t
            }
        }
    }

    private suspend fun requestMoreChildrenFor(
        node: DisplayPageTreeNode,
        existingChildren: PagedCollection<PageTreeNode>,
        spaceHomePageId: Long?
    ) {
        // When earlier pages of children are missing, it asks for siblings around both ends of the
        // loaded range, using the ids and indexes of the first and last items. Otherwise it
        // requests more children, passing how many are already loaded. An empty `items` makes
        // `first()` throw, which the caller's handler catches.
        if (existingChildren.hasPrevious) {
            val firstSibling = existingChildren.items.first()
            val lastSibling = existingChildren.items.last()
            treeProvider.requestPreviousAndFollowingSiblings(
                node.page.id,
                firstSibling.page.id,
                firstSibling.page.multiLevelPageTreePageIndex,
                lastSibling.page.id,
                lastSibling.page.multiLevelPageTreePageIndex,
                spaceHomePageId
            )
        } else {
            val children = existingChildren.items
            // `await` suspends until the Rx request completes or fails, so a failure reaches the
            // caller's catch block.
            treeProvider.requestMoreChildrenOf(
                node.page.id,
                children.size,
                50,
                spaceHomePageId
            ).await()
        }
    }

    override suspend fun getFollowingSiblingsOfLastChild(node: DisplayPageTreeNode, spaceHomePageId: Long?) {
        withContext(ioDispatcher) {
            val existingChildren = interactionCoordinator.childrenAsExpanded(node)
            // The node must already have at least one expanded child, or `last()` throws, and
            // nothing here catches it.
            val lastChild = existingChildren.pagedCollection.items.last()
            treeProvider.requestFollowingSiblingsOf(
                lastChild.page.id,
                node.page.id,
                spaceHomePageId,
                lastChild.page.multiLevelPageTreePageIndex
            )
        }
    }

    override suspend fun getPreviousSiblingsOfFirstChild(node: DisplayPageTreeNode, spaceHomePageId: Long?) {
        withContext(ioDispatcher) {
            val existingChildren = interactionCoordinator.childrenAsExpanded(node)
            // Same precondition: without a loaded child, `first()` throws.
            val firstChild = existingChildren.pagedCollection.items.first()
            treeProvider.requestPreviousSiblingsOf(
                firstChild.page.id,
                node.page.id,
                spaceHomePageId,
                firstChild.page.multiLevelPageTreePageIndex
            )
        }
    }

    /**
     * Starts a new tree, fetches root-level pages and submits them collapsed; pages without
     * children get no children state. Only after that succeeds does the live tree begin observing
     * the space's root pages.
     */
    override suspend fun spaceRootLevelPages(spaceKey: String): SpaceRootLevelPagesResult {
        return withContext(ioDispatcher) {
            tryWithStartingTreeAndEndUpdatesOnError {
                val resultItem = treeProvider.requestSpaceRootLevelPages(spaceKey)
                resultItem.pages.map {
                    PageTreeNode(
                        it,
                        if (it.hasChildren) {
                            NodeChildren.Collapsed
                        } else {
                            null
                        },
                        null
                    )
                }.also { interactionCoordinator.submitTree(it) }
                resultItem
            }.also {
                // This runs outside the error wrapper, so a failure here propagates without ending
                // updates.
                treeWithLock { tree ->
                    tree?.observeSpaceRootLevelPages(spaceKey)
                }
            }
        }
    }

    /**
     * Goes straight to the coordinator without the lock, since `liveTree` is not touched.
     */
    override suspend fun enableDragDestinations() {
        interactionCoordinator.enableDragDestinations()
    }

    override suspend fun disableDragDestinations() {
        interactionCoordinator.disableDragDestinations()
    }
}
