package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

/**
 * Should represent a movement of a single or multiple pages after drag ended successfully.
 */
sealed class DragMoveEffect : MultilevelPageTreeEffect() {

    /**
     * These effects change a page's location. The two effects after this class only toggle
     * destinations and move nothing.
     */
    sealed class MovePageEffect : DragMoveEffect() {

        /**
         * A page has been dropped to become a child of Space Home.
         */
        data class MoveToSpaceHome(val sourceNode: TreePage, val home: TreePage) : MovePageEffect()

        /**
         * A page has been dropped to be a child of another page.
         */
        data class MoveToNewParent(val sourceNode: TreePage, val newParent: TreePage) : MovePageEffect()

        /**
         * A page has been dragged into a position somewhere before a sibling.
         */
        data class MoveBefore(val sourceNode: TreePage, val before: TreePage) : MovePageEffect()

        /**
         * A page has been dragged into a position somewhere after a sibling.
         */
        data class MoveAfter(val sourceNode: TreePage, val after: TreePage) : MovePageEffect()

        /**
         * A page has been dropped somewhere between two sibling pages.
         */
        data class MoveBetween(
            val sourceNode: TreePage,
            val before: TreePage,
            val after: TreePage
        ) : MovePageEffect()
    }

    /**
     * Enables drag destinations for dragging the given page.
     */
    data class EnableDragDestinationsFor(val sourceNode: TreePage) : DragMoveEffect()

    /**
     * Disables drag destinations for the given page.
     */
    data class DisableDragDestinationsFor(val sourceNode: TreePage) : DragMoveEffect()
}
