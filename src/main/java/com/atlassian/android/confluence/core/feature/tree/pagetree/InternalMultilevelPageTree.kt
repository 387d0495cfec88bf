/*
 * Streams the children of expanded page-tree nodes from the tree provider and hands each result,
 * with its parent node, to the interaction coordinator. expandNode queues a node on a buffered
 * channel. A collector launched at construction turns that channel into merged children streams.
 * Root-level pages of a space are watched separately and reported when they change. Every
 * coroutine here runs on the IO dispatcher under one job owned by this object.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext

class InternalMultilevelPageTree(
    private val treeProvider: TreeProvider,
    private val interactionCoordinator: MultilevelPageTreeInteractionCoordinator,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineScope {

    /**
     * Buffered, so expandNode can usually send without waiting for the tree collector; each node
     * received opens its own children stream.
     */
    private val expandedNodes = Channel<PageTreeNode>(Channel.BUFFERED)

    companion object {
        // Caps how many children streams flatMapMerge collects at once; further expanded nodes
        // wait until a running stream completes.
        private const val MAX_NUMBER_OF_PARALLEL_STREAMS = 50
        const val DEFAULT_PAGE_SIZE = 50
    }

    /**
     * Parent of every coroutine launched here; cancelling it stops both the tree and root-level
     * collectors.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = job + ioDispatcher

    // The flatMapMerge operator collects the children streams of expanded nodes concurrently.
    // The result is an unordered stream of Pair<PageTreeNode, PagedCollection<PageTreeNode>>,
    // which is termed the tree stream.
    private fun streamTree(): Flow<Pair<PageTreeNode, PagedCollection<PageTreeNode>>> {
        // Nodes without children are dropped unless they are the space homepage, so no children
        // stream is opened for them.
        return expandedNodes.receiveAsFlow()
            .filter { it.page.hasChildren || it.page.isSpaceHomepage }
            .flatMapMerge(MAX_NUMBER_OF_PARALLEL_STREAMS) { node ->
                treeProvider.streamChildren(node.page.id).asFlow().distinctUntilChanged()
                    .map { pagedCollection ->
                        node to pagedCollection.mappedCollection(parent = node)
                    }
            }
    }

    /**
     * Keeps every paging field unchanged and only converts the items into nodes under the given
     * parent.
     */
    private fun PagedCollection<TreePage>.mappedCollection(
        parent: PageTreeNode?
    ): PagedCollection<PageTreeNode> =
        PagedCollection(
            toPageTreeNodeList(pages = items, parent = parent),
            isLast,
            endCursor,
            startCursor,
            hasPrevious
        )

    private fun toPageTreeNodeList(pages: List<TreePage>, parent: PageTreeNode?) =
        pages.map {
            // Leaf pages keep the default children value, while pages with children start
            // collapsed so they can be expanded later.
            if (!it.hasChildren) {
                PageTreeNode(it, parent = parent)
            } else {
                PageTreeNode(it, NodeChildren.Collapsed, parent)
            }
        }

    // Optionally restarts paging of the node's children off the main thread, then queues the node
    // so that its children stream is observed by the tree stream.
    internal suspend fun expandNode(
        node: PageTreeNode,
        requestRestartChildren: Boolean,
        spaceHomePageId: Long?
    ) {
        withContext(ioDispatcher) {
            if (requestRestartChildren) {
                // await suspends until the restart finishes, so the node is queued only after
                // paging has been reset.
                treeProvider.requestRestartChildrenOf(node.page.id, DEFAULT_PAGE_SIZE, spaceHomePageId).await()
            }

            expandedNodes.send(node)
        }
    }

    internal fun observeSpaceRootLevelPages(spaceKey: String) {
        launch {
            // drop(1) skips the first list, so the coordinator hears only later changes, and
            // distinctUntilChanged stops equal lists from counting as changes.
            treeProvider.streamSpaceRootLevelPages(spaceKey)
                .distinctUntilChanged()
                .map { toPageTreeNodeList(it, null) }
                .drop(1)
                .collect {
                    interactionCoordinator.onRootLevelPagesChanged(it)
                }
        }
    }

    init {
        // Launched at construction so queued nodes are consumed from the start.
        launch {
            streamTree().collect { (node, pagedCollection) ->
                interactionCoordinator.onNewChildrenSetFor(node, pagedCollection)
            }
        }
    }
}
