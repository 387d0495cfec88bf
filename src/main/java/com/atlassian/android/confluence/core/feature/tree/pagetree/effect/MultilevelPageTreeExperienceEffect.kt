package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.feature.tree.pagetree.PageTreeDisplayList
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode

/**
 * Nested sealed subtype, so one `is MultilevelPageTreeExperienceEffect` branch covers all of
 * these, and an inner `when` can still list them exhaustively.
 */
sealed class MultilevelPageTreeExperienceEffect : MultilevelPageTreeEffect() {
    /**
     * Indicate that the UI is currently loading the initial tree
     */
    object LoadingInitialPageTree : MultilevelPageTreeExperienceEffect()

    /**
     * Indicate that the Initial Page Tree Response is available for processing and UI to be set up
     */
    object InitialPageTreeResponseAvailable : MultilevelPageTreeExperienceEffect()

    /**
     * The error may be null, so handlers must treat a failure without a Throwable as a failure
     * too.
     */
    data class InitialPageTreeRequestFailed(val error: Throwable?) : MultilevelPageTreeExperienceEffect()

    /**
     * Indicate that a node is being toggled
     */
    data class TogglingNode(val node: DisplayPageTreeNode) : MultilevelPageTreeExperienceEffect()

    /**
     * Indicate that a node is requesting to expand/retryingToExpand
     */
    data class ExpandingNode(val node: DisplayPageTreeNode) : MultilevelPageTreeExperienceEffect()


    /**
     * Load more children of the given node
     */
    data class LoadingMoreChildren(val parentNode: DisplayPageTreeNode) : MultilevelPageTreeExperienceEffect()

    /**
     * For ui update, a new display list might be available to set to the state
     */
    data class NewDisplayListAvailable(val displayList: PageTreeDisplayList) : MultilevelPageTreeExperienceEffect()
}
