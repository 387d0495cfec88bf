package com.atlassian.android.confluence.core.feature.tree.pagetree.state

import com.atlassian.android.confluence.core.common.error.UserMessage

/**
 * A tree node is shown in case there is an error in loading more children page of a parent page.
 *
 * @param parent The parent page this error is attached to.
 * @param userMessage A message containing information that can be shown to the user that describes the error that occurred.
 * @param error the error that occurred.
 */
data class LoadMoreChildrenErrorTreeNode(
    val parent: DisplayPageTreeNode,
    val userMessage: UserMessage,
    val error: Throwable
) : ArtificialLeafNode(
    id = "${parent.page.id}_load_more_children_error_node",
    viewType = VIEW_TYPE,
    displayDepth = 0
) {
    /**
     * Depth is always 0 here; for parent 42 the id is "42_load_more_children_error_node", distinct
     * from the load-more button's "42_load_more_children_node".
     */
    companion object {
        const val VIEW_TYPE = 4
    }
}
