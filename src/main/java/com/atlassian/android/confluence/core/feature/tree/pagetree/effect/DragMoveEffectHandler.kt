/*
 * Carries out drag-and-drop effects for the multilevel page tree and turns each into a
 * MultilevelPageTreeEvent. onHandle sends each move effect to one of five helpers, and each helper
 * passes its provider call through moveAndProcessResult, which maps the MovePageResult to
 * DragSucceeded or DragFailed. The two reparenting moves first look up the destination space
 * through spaceLoader and send a MoveRequest, while the sibling-ordering moves pass the nodes
 * straight to movePageProvider. Enable and disable effects only toggle drag destinations on the
 * tree provider.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.tree.network.MovePageResult
import com.atlassian.android.confluence.core.feature.tree.page.MovePageProvider
import com.atlassian.android.confluence.core.feature.tree.page.MoveRequest
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent.DragMoveEvent
import com.atlassian.android.confluence.core.feature.tree.space.SpaceLoader
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

class DragMoveEffectHandler(
    private val movePageProvider: MovePageProvider,
    private val pageTreeProvider: MultilevelPageTreeProvider,
    @MobiusErrors private val errorHandler: ErrorHandler,
    private val spaceLoader: SpaceLoader
) : ErrorCatchingEffectHandler<DragMoveEffect, MultilevelPageTreeEvent>() {

    /**
     * The when is exhaustive over the effect types listed, so every branch must return an event;
     * adding a new DragMoveEffect subtype needs a branch here.
     */
    override suspend fun onHandle(effect: DragMoveEffect): MultilevelPageTreeEvent {
        return when (effect) {
            is DragMoveEffect.MovePageEffect.MoveToSpaceHome -> moveToSpaceHome(effect)
            is DragMoveEffect.MovePageEffect.MoveToNewParent -> moveToNewParent(effect)
            is DragMoveEffect.MovePageEffect.MoveBefore -> moveBefore(effect)
            is DragMoveEffect.MovePageEffect.MoveAfter -> moveAfter(effect)
            is DragMoveEffect.MovePageEffect.MoveBetween -> moveBetween(effect)

            is DragMoveEffect.EnableDragDestinationsFor -> {
                // Destinations are toggled for the whole tree; the node carried by the effect is
                // not passed on.
                pageTreeProvider.enableDragDestinations()
                DragMoveEvent.DragNodesAdded
            }

            is DragMoveEffect.DisableDragDestinationsFor -> {
                pageTreeProvider.disableDragDestinations()
                DragMoveEvent.DragNodesRemoved
            }
        }
    }

    private suspend fun moveToNewParent(
        effect: DragMoveEffect.MovePageEffect.MoveToNewParent
    ): MultilevelPageTreeEvent {

        // The space is resolved from the new parent's space key, so the request carries the
        // destination space's treeSpace, not the source page's space.
        val space: SpaceListItem = spaceLoader.getSpace(effect.newParent.spaceKey)

        // getSpace runs before the move, so a failure in it is thrown from here instead of being
        // mapped by moveAndProcessResult.
        return moveAndProcessResult(effect) {
            movePageProvider.move(
                MoveRequest(
                    effect.sourceNode.id.toString(),
                    effect.newParent.id.toString(),
                    space.treeSpace
                )
            )
        }
    }

    /**
     * Same flow as moveToNewParent, with the space home node used as the new parent id.
     */
    private suspend fun moveToSpaceHome(effect: DragMoveEffect.MovePageEffect.MoveToSpaceHome): MultilevelPageTreeEvent {

        val space: SpaceListItem = spaceLoader.getSpace(effect.home.spaceKey)

        return moveAndProcessResult(effect) {
            movePageProvider.move(
                MoveRequest(
                    effect.sourceNode.id.toString(),
                    effect.home.id.toString(),
                    space.treeSpace
                )
            )
        }
    }

    /**
     * Ordering moves send no space; the provider receives the tree nodes themselves.
     */
    private suspend fun moveBefore(effect: DragMoveEffect.MovePageEffect.MoveBefore): MultilevelPageTreeEvent {
        return moveAndProcessResult(effect) {
            movePageProvider.movePageBefore(effect.sourceNode, effect.before)
        }
    }

    private suspend fun moveAfter(effect: DragMoveEffect.MovePageEffect.MoveAfter): MultilevelPageTreeEvent {
        return moveAndProcessResult(effect) {
            movePageProvider.movePageAfter(effect.sourceNode, effect.after)
        }
    }

    private suspend fun moveBetween(effect: DragMoveEffect.MovePageEffect.MoveBetween): MultilevelPageTreeEvent {
        return moveAndProcessResult(effect) {
            movePageProvider.movePageBetween(effect.sourceNode, effect.before, effect.after)
        }
    }

    /**
     * The effect is echoed back in both outcomes so the reducer knows which move succeeded or
     * failed.
     */
    private suspend fun moveAndProcessResult(effect: DragMoveEffect.MovePageEffect, moveRequest: suspend () -> MovePageResult): MultilevelPageTreeEvent {
        return moveRequest().let {
            when (it) {
                is MovePageResult.Success -> DragMoveEvent.DragSucceeded(effect)
                is MovePageResult.Failed.PageMissingInResponse -> {
                    // This failure carries no throwable from the provider, so one is created here
                    // for errorHandler and for the event's error field.
                    val throwable = PageMissingInResponseException()
                    DragMoveEvent.DragFailed(
                        failedEffect = effect,
                        errorDetails = errorHandler.processError(throwable, "DragMoveEffectHandler"),
                        error = throwable
                    )
                }
                is MovePageResult.Failed.UnknownError -> DragMoveEvent.DragFailed(
                    failedEffect = effect,
                    errorDetails = errorHandler.processError(it.throwable, "DragMoveEffectHandler"),
                    error = it.throwable
                )
            }
        }
    }

    /**
     * Builds the same DragFailed shape as the mapped failures, but the effect here may be an
     * enable or disable effect rather than a move.
     */
    override fun onException(t: Throwable, effect: DragMoveEffect): MultilevelPageTreeEvent {
        return DragMoveEvent.DragFailed(effect, errorHandler.processError(t, "DragMoveEffectHandler"), t)
    }
}

private const val TAG = "DragMoveEffectHandler"
