/*
 * Defines the closed set of events for the multilevel page tree: results of loading the space
 * tree, user taps, failures while loading or expanding children, results of moving a page, page
 * creation, banner actions and drag-and-drop. Most events are plain data holders. The
 * drag-and-drop branch also converts itself: drag start and end each build a DragMoveEffect for
 * the dragged node's page, and every drop event builds a confirmation request that keeps only the
 * TreePage objects from its display nodes. Because the hierarchy is sealed, a `when` over it can
 * be checked for exhaustiveness by the compiler.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.state

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeFragment
import com.atlassian.android.confluence.core.feature.tree.pagetree.PageTreeDisplayList
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.DragMoveEffect

sealed class MultilevelPageTreeEvent {

    /**
     * Carries only whether creating a page is allowed; the tree content itself arrives separately
     * through NewDisplayListAvailable.
     */
    data class InitialSpaceTreeLoaded(val createPageAllowed: Boolean) : MultilevelPageTreeEvent()

    /**
     * Same as InitialSpaceTreeLoaded, plus a flag telling whether the loaded response was partial.
     */
    data class InitialSpaceTreeForPageLoaded(val createPageAllowed: Boolean, val isResponsePartial: Boolean) : MultilevelPageTreeEvent()

    object RetryRequest : MultilevelPageTreeEvent()

    object HomeButtonClicked : MultilevelPageTreeEvent()

    /**
     * Keeps the request that was being served when loading failed, next to the user-facing
     * message; forceFullscreenError is false whenever the sender leaves it out.
     */
    data class InitialSpaceTreeLoadingFailed(
        val request: MultilevelPageTreeFragment.Companion.MultilevelPageTreeRequest,
        val error: Throwable?,
        val userMessage: UserMessage,
        val forceFullscreenError: Boolean = false
    ) : MultilevelPageTreeEvent()

    data class NewDisplayListAvailable(val displayList: PageTreeDisplayList) : MultilevelPageTreeEvent()
    /**
     * Node events carry the display node rather than the bare page, so handlers can reach both the
     * page and its display data.
     */
    data class ToggleNodeRequested(val node: DisplayPageTreeNode) : MultilevelPageTreeEvent()
    data class RetryExpandRequested(val node: DisplayPageTreeNode) : MultilevelPageTreeEvent()
    data class TreeNodeClicked(val node: DisplayPageTreeNode) : MultilevelPageTreeEvent()
    data class LoadMoreChildrenRequested(val node: DisplayPageTreeNode) : MultilevelPageTreeEvent()
    data class RetryLoadMoreChildrenRequested(val node: DisplayPageTreeNode) : MultilevelPageTreeEvent()

    // Load children errors
    data class LoadMoreChildrenFailed(val node: DisplayPageTreeNode, val error: Throwable?) : MultilevelPageTreeEvent()
    data class RetryLoadMoreChildrenFailed(val node: DisplayPageTreeNode, val error: Throwable?) : MultilevelPageTreeEvent()
    data class ToggleNodeFailed(val node: DisplayPageTreeNode, val error: Throwable?) : MultilevelPageTreeEvent()
    data class RetryExpandFailed(val node: DisplayPageTreeNode, val error: Throwable?) : MultilevelPageTreeEvent()

    // Scroll
    object ScheduledScrollEvent : MultilevelPageTreeEvent()

    data class LocationChanged(val newParent: TreePage) : MultilevelPageTreeEvent()
    data class InvalidLocation(val newParent: TreePage, val errorMessage: Int) : MultilevelPageTreeEvent()
    /**
     * Unlike UnknownErrorDuringLocationChange, this event always has a non-null Throwable and may
     * also carry parsed ErrorDetails.
     */
    data class ErrorMovingPage(val newParent: TreePage, val errorDetails: ErrorDetails?, val error: Throwable) :
        MultilevelPageTreeEvent()

    data class UnknownErrorDuringLocationChange(
        val newParent: TreePage,
        val error: Throwable?,
        val errorMessage: Int
    ) : MultilevelPageTreeEvent()

    /**
     * Confirmed and denied wrap the same request type, so a handler can tell which pending move
     * the answer belongs to.
     */
    data class LocationChangeConfirmed(val request: ConfirmLocationChangeRequest) : MultilevelPageTreeEvent()
    data class LocationChangeDenied(val request: ConfirmLocationChangeRequest) : MultilevelPageTreeEvent()

    object CreateRootPageClicked : MultilevelPageTreeEvent()
    data class CreatePageClicked(val parentNode: DisplayPageTreeNode) : MultilevelPageTreeEvent()

    object ExternalCollaboratorsBannerLoaded : MultilevelPageTreeEvent()
    object ExternalCollaboratorsBannerLinkClicked : MultilevelPageTreeEvent()

    /**
     * Nested sealed group so drag handling can match every drag event with one branch and still be
     * exhaustive inside it.
     */
    sealed class DragMoveEvent : MultilevelPageTreeEvent() {
        data class DragStarted(val sourceNode: DisplayPageTreeNode) : DragMoveEvent() {
            fun toDragMoveEffect(): DragMoveEffect = DragMoveEffect.EnableDragDestinationsFor(sourceNode.page)
        }
        data class DragEnded(val sourceNode: DisplayPageTreeNode) : DragMoveEvent() {
            fun toDragMoveEffect(): DragMoveEffect = DragMoveEffect.DisableDragDestinationsFor(sourceNode.page)
        }
        // Carries the effect that failed so a handler can tell whether enabling or disabling the
        // drop destinations went wrong.
        data class DragFailed(val failedEffect: DragMoveEffect, val errorDetails: ErrorDetails?, val error: Throwable) :
            DragMoveEvent()
        data class DragSucceeded(val successfulEffect: DragMoveEffect) : DragMoveEvent()

        // Each drop variant must turn itself into an on-drop confirmation request, so the move is
        // confirmed before it is performed.
        sealed class DropEvent : DragMoveEvent() {

            abstract fun toConfirmLocationChangeOnDropRequest(): ConfirmLocationChangeRequest.OnDropConfirmRequest

            /**
             * The space home is passed as a TreePage rather than a display node, so it goes into
             * the request unchanged.
             */
            data class NodeDroppedOnSpaceHome(val sourceNode: DisplayPageTreeNode, val home: TreePage) : DropEvent() {
                override fun toConfirmLocationChangeOnDropRequest(): ConfirmLocationChangeRequest.OnDropConfirmRequest =
                    ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmMoveUnderHomeOnDrop(sourceNode.page, home)
            }

            data class NodeDroppedOnAnotherNode(
                val sourceNode: DisplayPageTreeNode,
                val newParent: DisplayPageTreeNode
            ) : DropEvent() {
                override fun toConfirmLocationChangeOnDropRequest(): ConfirmLocationChangeRequest.OnDropConfirmRequest =
                    ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmNewParentOnDrop(
                        sourceNode.page,
                        newParent.page
                    )
            }

            data class NodeDroppedBeforeNode(
                val sourceNode: DisplayPageTreeNode,
                val before: DisplayPageTreeNode
            ) : DropEvent() {
                override fun toConfirmLocationChangeOnDropRequest(): ConfirmLocationChangeRequest.OnDropConfirmRequest =
                    ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmMoveBeforeOnDrop(
                        sourceNode.page,
                        before.page
                    )
            }

            data class NodeDroppedAfterNode(val sourceNode: DisplayPageTreeNode, val after: DisplayPageTreeNode) :
                DropEvent() {
                override fun toConfirmLocationChangeOnDropRequest(): ConfirmLocationChangeRequest.OnDropConfirmRequest =
                    ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmMoveAfterOnDrop(
                        sourceNode.page,
                        after.page
                    )
            }

            /**
             * Both neighbours are kept in order; dropping page S between A and B yields
             * ConfirmMoveBetweenOnDrop(S.page, A.page, B.page).
             */
            data class NodeDroppedBetweenNodes(
                val sourceNode: DisplayPageTreeNode,
                val before: DisplayPageTreeNode,
                val after: DisplayPageTreeNode
            ) : DropEvent() {
                override fun toConfirmLocationChangeOnDropRequest(): ConfirmLocationChangeRequest.OnDropConfirmRequest =
                    ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmMoveBetweenOnDrop(
                        sourceNode.page,
                        before.page,
                        after.page
                    )
            }
        }

        // These two objects carry no data; they only signal that drag nodes were removed from or
        // added to the tree.
        object DragNodesRemoved : DragMoveEvent()
        object DragNodesAdded : DragMoveEvent()
    }

}
