/*
 * Keeps a mutable forest of PageTreeNode roots and a flat, depth-first display list derived from
 * it, and publishes each new list through a conflated broadcast channel that backs
 * displayListFlow. Every public operation switches to treeAccessDispatcher, by default one shared
 * single-thread executor, so tree changes and channel reads and writes happen one at a time.
 * Expand, collapse and merge operations find the node's row in the current list, remove the rows
 * of its displayed descendants, change its children state, then splice the descendants back in
 * right after its row and offer the copied list. Expansion returns the node when its children
 * still have to be loaded; the outcome arrives through onNewChildrenSetFor or endExpandNode.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode

import java.util.LinkedList
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.draganddrop.DragDestinationsInducer
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

private const val TAG = "MultilevelPageTreeInteractionCoordinator"

/**
 * Maps our tree to a list, depth first. We unwrap and add the children of any node whose
 * children are displayed, recursively.
 */
fun List<TreeNode>.toDisplayList(): List<TreeNode> {
    // Pre-order walk: each node is added before its descendants. For example, roots A (children
    // displayed: B, C) and D give [A, B, C, D]. A node whose children are hidden adds only its own
    // row.
    val displayList = mutableListOf<TreeNode>()
    this.forEach { node ->
        displayList.add(node)
        if (node.isLeaf) return@forEach

        // Only PageTreeNode rows are descended into; other TreeNode kinds stay single rows.
        if (node is PageTreeNode && node.childrenDisplayed) {
            displayList.addAll(node.getChildrenList().toDisplayList())
        }
    }
    return displayList
}

/**
 * Copies into a LinkedList so the splice helpers can insert and remove in the middle without
 * touching the list held by the channel's current value.
 */
internal fun List<TreeNode>.toMutableLinkedList(): LinkedList<TreeNode> = LinkedList(this)

/**
 * Given a tree of [PageTreeNode] and user interactions with that tree the class will produce
 * page tree 'display lists' through [displayListFlow].
 *
 * It uses a [ConflatedBroadcastChannel] internally to update the flow.
 */
class MultilevelPageTreeInteractionCoordinator(
    private val collapseChildrenWhileCollapsingParent: Boolean = false,
    private val treeAccessDispatcher: CoroutineDispatcher,
    internal val dragDestinationsInducer: DragDestinationsInducer
) {

    // Uses the shared dispatcher and keeps nested expansion state when a parent collapses.
    constructor(dragDestinationsInducer: DragDestinationsInducer) : this(
        false,
        sharedTreeAccessDispatcher,
        dragDestinationsInducer
    )

    private companion object {
        // One thread shared by every coordinator built with the secondary constructor, so their
        // tree accesses are serialized against each other as well.
        val sharedTreeAccessDispatcher: CoroutineDispatcher = Executors
            .newSingleThreadExecutor()
            .asCoroutineDispatcher()
    }

    // Root nodes; replaced by submitTree, appended to by addAdditionalRoots, and searched by
    // onRootLevelPagesChanged to reuse nodes that already have children loaded.
    private val tree: MutableList<PageTreeNode> = mutableListOf()
    // Set only by submitTree; this class does not read it itself.
    internal var clipRootFromDisplayList = false
    // Set by submitTree and addAdditionalRoots; not read within this class.
    internal var homePage: TreePage? = null

    // broadcast that conflates the values emitted and allows more than one subscriber
    internal val displayListChannel: ConflatedBroadcastChannel<InternalDisplayList> = runBlocking(treeAccessDispatcher) {
        // Seeds the channel when the coordinator is built. The tree is still empty here, so the
        // list is empty and the second argument is false.
        ConflatedBroadcastChannel(
            InternalDisplayList(
                tree.toDisplayList(),
                tree.isNotEmpty()
            )
        )
    }

    // Each value offered to the channel runs through the filter, mapping and drag-destination
    // stages. Because the channel is conflated, a slow collector sees only the latest list.
    val displayListFlow: Flow<PageTreeDisplayList> = displayListChannel.asFlow()
        .filterPageTreeDisplayList(this)
        .mapToPageTreeDisplayList()
        .mapToCoordinatorState(this)
        .applyDragDestinationsIfGivenEnabled(this)

    // Replaced by submitTree only when a list is passed; not read in this class.
    internal val optimisticallyExpandedNodes = mutableListOf<PageTreeNode>()

    // Throws IllegalArgumentException when the page has no row in the current list, for example
    // when an ancestor is collapsed. Callers therefore act only on visible nodes.
    private fun requireNodeInDisplayList(node: DisplayPageTreeNode): Pair<PageTreeNode, Int> {
        val nodeAndIndex = nodesIndexInDisplayList(node.page)
        require(nodeAndIndex != null)
        return nodeAndIndex
    }

    // Linear scan that compares pages with ==. It returns the first PageTreeNode row and its
    // index, and that row may be a different instance from the node the caller holds.
    internal fun nodesIndexInDisplayList(node: TreePage): Pair<PageTreeNode, Int>? {
        displayListChannel.value.list.forEachIndexed { index, rowItem ->
            if (rowItem is PageTreeNode) {
                if (rowItem.page == node)
                    return rowItem to index
            }
        }
        return null
    }


    /**
     * Overwrites all the data held in this class (if any) to represent the trees supplied in [tree]
     */
    suspend fun submitTree(
        tree: List<PageTreeNode>,
        optimisticallyExpandedNodes: List<PageTreeNode>? = null,
        homePage: TreePage? = null,
        dispatchDisplayList: Boolean = true,
        clipRootFromDisplayList: Boolean = false
    ) {
        // Full replacement: the display list is rebuilt from scratch from each node's
        // childrenDisplayed flag, not spliced.
        withContext(treeAccessDispatcher) {
            this@MultilevelPageTreeInteractionCoordinator.tree.clear()
            this@MultilevelPageTreeInteractionCoordinator.tree.addAll(tree)

            // Null keeps the previous optimistic list, while an empty list clears it.
            optimisticallyExpandedNodes?.let {
                this@MultilevelPageTreeInteractionCoordinator.optimisticallyExpandedNodes.clear()
                this@MultilevelPageTreeInteractionCoordinator.optimisticallyExpandedNodes.addAll(optimisticallyExpandedNodes)
            }

            this@MultilevelPageTreeInteractionCoordinator.homePage = homePage
            this@MultilevelPageTreeInteractionCoordinator.clipRootFromDisplayList = clipRootFromDisplayList
            // With dispatchDisplayList false, the list still becomes the channel value that later
            // operations copy; only its consumable flag differs.
            displayListChannel.offer(
                InternalDisplayList(
                    tree.toDisplayList(),
                    dispatchDisplayList
                )
            )
        }
    }

    // Appends the new roots' rows to the end of the current list without a rebuild. New roots come
    // last in depth-first order, so existing rows keep their indexes.
    suspend fun addAdditionalRoots(additionalRoots: List<PageTreeNode>, homePage: TreePage?) {
        withContext(treeAccessDispatcher) {
            tree.addAll(additionalRoots)
            this@MultilevelPageTreeInteractionCoordinator.homePage = homePage

            displayListChannel.value.let { coordinator ->
                displayListChannel.offer(
                    coordinator.copy(
                        list = coordinator.list + additionalRoots.toDisplayList(),
                        downStreamConsumable = true
                    )
                )
            }
        }
    }

    // Expands a node whose children are hidden, returning it when its children must be requested.
    // Otherwise it collapses the node and returns null.
    suspend fun toggle(node: DisplayPageTreeNode): PageTreeNode? = withContext(treeAccessDispatcher) {
        val requiredNodeAndIndex = requireNodeInDisplayList(node)
        if (requiredNodeAndIndex.first.childrenDisplayed.not()) expandNode(
            requiredNodeAndIndex.first,
            requiredNodeAndIndex.second
        )
        else {
            collapseNode(node)
            null
        }
    }

    suspend fun expandNode(node: DisplayPageTreeNode): PageTreeNode? = withContext(treeAccessDispatcher) {
        val requiredNodeAndIndex = requireNodeInDisplayList(node)
        expandNode(
            requiredNodeAndIndex.first,
            requiredNodeAndIndex.second
        )
    }

    // When the children are already displayed, their rows are removed first so that re-inserting
    // them does not duplicate them. For example, a node at index 3 with children B and C, where B
    // shows child D, ends with [B, D, C] at indexes 4 to 6.
    private fun expandNode(node: PageTreeNode, indexInDisplayList: Int): PageTreeNode? {
        val coordinatorData = displayListChannel.value

        var newDisplayList = coordinatorData.list

        var shouldRequestMoreChildren = false

        if (node.childrenDisplayed) {
            newDisplayList = collapseChildrenForNodeAt(
                displayList = newDisplayList.toMutableLinkedList(),
                indexInDisplayList = indexInDisplayList,
                nodeToBeCollapsed = node
            )

            // An earlier failure that is still on screen is reset to Expanding, so the request is
            // retried.
            if (node.children is NodeChildren.ExpansionFailed) {
                shouldRequestMoreChildren = true
                node.children = NodeChildren.Expanding(
                    nodeId = node.page.id,
                    nodeDepth = node.displayDepth
                )
            }
        } else {
            // Collapsed and ExpansionFailed switch to Expanding and ask for a request. In any
            // other state the existing children are spliced in directly and no request is made.
            if (node.children is NodeChildren.Collapsed || node.children is NodeChildren.ExpansionFailed) {
                shouldRequestMoreChildren = true
                // when the request becomes complete, the children of the node will be updated
                node.children = NodeChildren.Expanding(
                    nodeId = node.page.id,
                    nodeDepth = node.displayDepth
                )
            }
        }

        // expandChildrenForNodeAt also sets the node's childrenDisplayed, so the Expanding row or
        // the loaded children appear below it.
        displayListChannel.offer(
            coordinatorData.copy(
                list = expandChildrenForNodeAt(
                    displayList = newDisplayList.toMutableLinkedList(),
                    indexInDisplayList = indexInDisplayList,
                    nodeToBeExpanded = node
                ),
                downStreamConsumable = true
            )
        )

        // A non-null result is the display-list instance whose children must be loaded.
        return if (shouldRequestMoreChildren) node else null
    }

    // Does nothing unless the node is still Expanding, so a late failure cannot overwrite children
    // that have already arrived.
    suspend fun endExpandNode(node: PageTreeNode, message: UserMessage, error: Throwable) {
        withContext(treeAccessDispatcher) {
            if (node.children !is NodeChildren.Expanding) return@withContext

            val newChildren = NodeChildren.ExpansionFailed(
                parent = node,
                message = message,
                error = error
            )

            val nodeAndIndex = nodesIndexInDisplayList(node.page)
            // A displayed node needs its rows rebuilt so the failure state shows; a hidden node
            // only stores the state.
            if (nodeAndIndex != null && nodeAndIndex.first.childrenDisplayed) {
                // if node is already expanded, update display list immediately
                updateDisplayListFor(
                    node = nodeAndIndex.first,
                    indexInDisplayList = nodeAndIndex.second,
                    nodeChildrenModifier = {
                        nodeAndIndex.first.children = newChildren
                        true
                    }
                )
            } else {
                // if node is collapsed, it is ok to not be in the display list. It will get shown when it is expanded
                node.children = newChildren
            }
        }
    }

    suspend fun collapseNode(node: DisplayPageTreeNode) {
        withContext(treeAccessDispatcher) {
            val requiredNodeAndIndex = requireNodeInDisplayList(node)
            collapseNode(
                requiredNodeAndIndex.first,
                requiredNodeAndIndex.second
            )
        }
    }

    // Works from a copy of the current list and offers the result with downStreamConsumable set to
    // true.
    private fun collapseNode(node: PageTreeNode, indexInDisplayList: Int) {
        val coordinatorData = displayListChannel.value
        val newDisplayList = collapseChildrenForNodeAt(
            displayList = coordinatorData.list.toMutableLinkedList(),
            indexInDisplayList = indexInDisplayList,
            nodeToBeCollapsed = node
        )
        displayListChannel.offer(
            coordinatorData.copy(
                list = newDisplayList,
                downStreamConsumable = true
            )
        )
    }

    // A leaf returns the list unchanged and its childrenDisplayed flag is left as it is.
    private fun expandChildrenForNodeAt(
        displayList: MutableList<TreeNode>,
        indexInDisplayList: Int,
        nodeToBeExpanded: PageTreeNode
    ): List<TreeNode> {
        if (nodeToBeExpanded.isLeaf) return displayList

        val childrenToBeInsertedIntoDisplayList = mutableListOf<TreeNode>()
        expandAndGetAllNodeFromTreeStartingAt(
            nodeToBeExpanded,
            childrenToBeInsertedIntoDisplayList
        )

        // Descendants go directly below the node's row, matching the pre-order layout of
        // toDisplayList.
        displayList.addAll(indexInDisplayList + 1, childrenToBeInsertedIntoDisplayList)

        return displayList
    }

    /**
     * Merges the received [children] into [requestedFor], keeping any already optimistically expanded or expanded
     * child nodes so that the graph of nodes is preserved.
     *
     * @return true if children were merged, false if they were ignored
     */
    internal fun mergeChildrenFor(requestedFor: PageTreeNode, children: PagedCollection<PageTreeNode>): Boolean {
        // Updates the node's children in place. The boolean result becomes the consumable flag
        // when called through updateDisplayListFor.
        val currentChildren = requestedFor.children

        if (ignoreMergeRequest(
                currentChildren = currentChildren,
                updatedChildren = children
            )
        ) return false

        // Children are matched by page id. Optimistic children are all kept; under Expanded, only
        // children whose own children are Expanded are kept. For example, current [X (expanded), Y
        // (collapsed)] and received [X', Y', Z'] give [X with page X', Y', Z']. Any other state is
        // replaced outright.
        requestedFor.children = when {
            currentChildren is NodeChildren.OptimisticallyExpanded -> children.copy(items = children.items.map {
                currentChildren.nodeList.firstOrNull { currentChild -> currentChild.page.id == it.page.id }?.also { currentChild ->
                    // keep the optimistically expanded node, giving it the page instance from the server
                    currentChild.page = it.page
                } ?: it
            }).toUpdatedChildrenFor(requestedFor)
            // the children were re-requested for an already expanded node, so previously expanded child nodes are kept
            currentChildren is NodeChildren.Expanded -> children.copy(items = children.items.map {
                currentChildren.pagedCollection.items.firstOrNull { currentChild ->
                    currentChild.page.id == it.page.id && currentChild.children is NodeChildren.Expanded
                }?.also { currentChild ->
                    // keep the expanded node, giving it the page instance from the server
                    currentChild.page = it.page
                } ?: it
            })
                .toUpdatedChildrenFor(requestedFor)
            else -> children.toUpdatedChildrenFor(requestedFor)
        }

        return true
    }

    // Collects the node's children in display order, recursing into descendants that are already
    // displayed, and then marks only this node as displayed. Nested flags are left unchanged.
    private fun expandAndGetAllNodeFromTreeStartingAt(
        nodeToBeExpanded: PageTreeNode,
        childrenToBeInsertedIntoDisplayList: MutableList<TreeNode>
    ) {
        nodeToBeExpanded.getChildrenList().forEach {
            childrenToBeInsertedIntoDisplayList.add(it)

            if (it is PageTreeNode && it.childrenDisplayed) {
                expandAndGetAllNodeFromTreeStartingAt(
                    nodeToBeExpanded = it,
                    childrenToBeInsertedIntoDisplayList = childrenToBeInsertedIntoDisplayList
                )
            }
        }


        // Flips the flag only when it is false, since the toggle would otherwise hide an already
        // displayed node.
        if(!nodeToBeExpanded.childrenDisplayed) {
            nodeToBeExpanded.toggleChildrenDisplayState()
        }
    }

    // Relies on the rule that a node's displayed descendants fill exactly the rows right after it.
    // For example, a node at index 2 with 3 collected rows loses rows 3 to 5. The count comes from
    // the current children lists, so it must run before those lists change.
    private fun collapseChildrenForNodeAt(
        displayList: MutableList<TreeNode>,
        indexInDisplayList: Int,
        nodeToBeCollapsed: PageTreeNode
    ): List<TreeNode> {
        if (nodeToBeCollapsed.isLeaf) return displayList

        val allNodesToBeRemoved = mutableListOf<TreeNode>()
        collapseIfNeededAndGetAllNodeFromTreeStartingAt(
            nodeToBeCollapsed,
            allNodesToBeRemoved
        )

        // subList(...).clear() removes the rows in place from the LinkedList copy.
        displayList
            .subList(
                indexInDisplayList + 1,
                indexInDisplayList + allNodesToBeRemoved.size + 1
            )
            .clear()

        if (nodeToBeCollapsed.childrenDisplayed) {
            nodeToBeCollapsed.toggleChildrenDisplayState()
        }

        return displayList
    }

    // Each subtree is collected before its own flag may flip, so the count includes every row
    // below that is currently shown.
    private fun collapseIfNeededAndGetAllNodeFromTreeStartingAt(
        nodeToBeCollapsed: PageTreeNode,
        allNodesToBeRemoved: MutableList<TreeNode>
    ) {
        nodeToBeCollapsed.getChildrenList().forEach { node ->
            allNodesToBeRemoved.add(node)

            if (node is PageTreeNode && node.childrenDisplayed) {
                collapseIfNeededAndGetAllNodeFromTreeStartingAt(
                    nodeToBeCollapsed = node,
                    allNodesToBeRemoved = allNodesToBeRemoved
                )
            }
        }

        // nested nodes keep their expanded state unless configured to collapse along with their parent
        if (nodeToBeCollapsed.childrenDisplayed && collapseChildrenWhileCollapsingParent) {
            nodeToBeCollapsed.toggleChildrenDisplayState()
        }
    }

    // A new node with non-null children is swapped for the old node with the same id when that old
    // node already holds non-Collapsed children, which keeps its loaded and expanded state.
    // submitTree then runs with its defaults: homePage becomes null, clipping is off, and the
    // optimistic list is kept.
    suspend fun onRootLevelPagesChanged(updatedTree: List<PageTreeNode>) = withContext(treeAccessDispatcher) {
        submitTree(
            updatedTree.map { newNode ->
                if (newNode.children != null) {
                    // keep the existing node when it already has children loaded
                    this@MultilevelPageTreeInteractionCoordinator.tree
                        .firstOrNull { oldNode ->
                            oldNode.id == newNode.id && oldNode.children != null && oldNode.children !is NodeChildren.Collapsed
                        } ?: newNode
                } else newNode
            }
        )
    }

    // When the node's children are shown, the merge runs inside updateDisplayListFor so its rows
    // are rebuilt. Otherwise only the node changes, and its children appear on a later expand.
    suspend fun onNewChildrenSetFor(node: PageTreeNode, children: PagedCollection<PageTreeNode>) {
        withContext(treeAccessDispatcher) {
            val nodeAndIndex = nodesIndexInDisplayList(node.page)
            if (nodeAndIndex != null && nodeAndIndex.first.childrenDisplayed) {
                // the children of the node are shown, so the display list is updated along with the merge
                updateDisplayListFor(
                    node = nodeAndIndex.first,
                    indexInDisplayList = nodeAndIndex.second,
                    nodeChildrenModifier = { mergeChildrenFor(it, children) }
                )
            } else {
                mergeChildrenFor(node, children)
            }
        }
    }

    // Order matters here. Old descendant rows are removed using the old children before the
    // modifier replaces them; then the rows are re-inserted, or the node is marked hidden. The
    // modifier's result becomes downStreamConsumable.
    internal fun updateDisplayListFor(
        node: PageTreeNode,
        indexInDisplayList: Int,
        nodeChildrenModifier: (PageTreeNode) -> Boolean
    ) {
        val coordinatorData = displayListChannel.value

        // update the display list by removing any existing children of the node in its old position in the display list
        var newDisplayList = collapseChildrenForNodeAt(
            displayList = coordinatorData.list.toMutableLinkedList(),
            indexInDisplayList = indexInDisplayList,
            nodeToBeCollapsed = node
        )


        val dispatchDisplayList = nodeChildrenModifier(node)

        // A Collapsed or leaf result adds no rows, and the flag stays true only for the space
        // homepage.
        if (node.children is NodeChildren.Collapsed || node.isLeaf) {
            // children are no longer displayed, except for the space homepage which retains its expansion
            node.childrenDisplayed = node.page.isSpaceHomepage
        } else {
            newDisplayList =
                // add back in any new children to the display list
                expandChildrenForNodeAt(
                    displayList = newDisplayList.toMutableLinkedList(),
                    indexInDisplayList = indexInDisplayList,
                    nodeToBeExpanded = node
                )
        }

        displayListChannel.offer(
            coordinatorData.copy(
                list = newDisplayList,
                downStreamConsumable = dispatchDisplayList
            )
        )
    }

    // An empty page becomes Collapsed when the page reports children and null otherwise; any items
    // are wrapped in Expanded.
    private fun PagedCollection<PageTreeNode>.toUpdatedChildrenFor(node: PageTreeNode): NodeChildren? {
        return when {
            items.isEmpty() -> if (node.page.hasChildren) NodeChildren.Collapsed else null
            else -> NodeChildren.Expanded(
                parent = node,
                pagedCollection = this
            )
        }
    }

    // Returns true for two cases: an empty, cursorless, non-last reply while the node is
    // Expanding, and a non-last, cursorless reply whose pages equal the optimistic children
    // already shown.
    private fun ignoreMergeRequest(
        currentChildren: NodeChildren?,
        updatedChildren: PagedCollection<PageTreeNode>
    ): Boolean {
        if (
            currentChildren is NodeChildren.Expanding &&
            updatedChildren.items.isEmpty() &&
            updatedChildren.endCursor == null &&
            updatedChildren.isLast.not()
        ) {
            // nothing was received while expanding, so the children are not merged and can be requested again
            return true
        }

        if (currentChildren is NodeChildren.OptimisticallyExpanded) {
            val currentChildPages = currentChildren.nodeList.map { it.page }
            val updatedPages = updatedChildren.items.map { it.page }

            if (currentChildPages == updatedPages &&
                updatedChildren.endCursor == null &&
                !updatedChildren.isLast
            ) {
                // the received children are the ones already optimistically expanded
                return true
            }
        }

        return false
    }

    // Throws ClassCastException when the node's children are not Expanded.
    suspend fun childrenAsExpanded(node: DisplayPageTreeNode) = withContext(treeAccessDispatcher) {
        val (requestNodeFromDisplayList, _) = requireNodeInDisplayList(node)
        requestNodeFromDisplayList.children as NodeChildren.Expanded
    }

    // Acts only when more children can be loaded or a load-more failed. It switches to
    // LoadingMoreChildren, refreshes the rows, and returns the node with its new Expanded
    // children; any other state gives null.
    suspend fun initRequestMoreChildrenFor(displayNode: DisplayPageTreeNode): Pair<PageTreeNode, NodeChildren.Expanded>? =
        withContext(treeAccessDispatcher) {
            val (requestNode, indexInDisplayList) = requireNodeInDisplayList(displayNode)

            val currentChildren = requestNode.children
            if (currentChildren is NodeChildren.Expanded &&
                (currentChildren.expansionState is NodeChildren.Expanded.ExpansionState.PartiallyExpanded ||
                    currentChildren.expansionState is NodeChildren.Expanded.ExpansionState.LoadMoreChildrenFailed)
            ) {
                updateDisplayListFor(
                    node = requestNode,
                    indexInDisplayList = indexInDisplayList,
                    nodeChildrenModifier = {
                        requestNode.children = currentChildren.copy(
                            expansionState = NodeChildren.Expanded.ExpansionState.LoadingMoreChildren(requestNode.page.id, requestNode.displayDepth)
                        )
                        true
                    }
                )

                requestNode to requestNode.children as NodeChildren.Expanded
            } else null
        }

    suspend fun endRequestMoreChildrenFor(node: PageTreeNode, message: UserMessage, error: Throwable) {
        withContext(treeAccessDispatcher) {
            // Returns early unless the children are Expanded.
            val currentChildren = node.children as? NodeChildren.Expanded ?: return@withContext

            val newChildren = currentChildren.copy(
                expansionState = NodeChildren.Expanded.ExpansionState.LoadMoreChildrenFailed(node, message, error)
            )

            val nodeAndIndex = nodesIndexInDisplayList(node.page)
            if (nodeAndIndex != null && nodeAndIndex.first.childrenDisplayed) {
                updateDisplayListFor(
                    node = nodeAndIndex.first,
                    indexInDisplayList = nodeAndIndex.second,
                    nodeChildrenModifier = {
                        nodeAndIndex.first.children = newChildren
                        true
                    }
                )
            } else {
                node.children = newChildren
            }
        }
    }

    // Changes only the drag flag; the list and its consumable flag are copied unchanged.
    suspend fun enableDragDestinations() = withContext(treeAccessDispatcher) {
        val coordinatorData = displayListChannel.value
        displayListChannel.offer(
            coordinatorData.copy(dragDestinationsEnabled = true)
        )
    }

    suspend fun disableDragDestinations() = withContext(treeAccessDispatcher) {
        val coordinatorData = displayListChannel.value
        displayListChannel.offer(
            coordinatorData.copy(dragDestinationsEnabled = false)
        )
    }
}
