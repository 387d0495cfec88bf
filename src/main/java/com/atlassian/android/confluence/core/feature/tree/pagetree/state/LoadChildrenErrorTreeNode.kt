package com.atlassian.android.confluence.core.feature.tree.pagetree.state

import com.atlassian.android.confluence.core.common.error.UserMessage

/**
 * A tree node is shown when loading child pages for a parent page is failed
 *
 * @param parent The parent page this error is attached to.
 * @param userMessage A message containing information that can be shown to the user that describes the error that occurred.
 * @param error the error that occurred.
 */
data class LoadChildrenErrorTreeNode(
    val parent: DisplayPageTreeNode,
    val userMessage: UserMessage,
    val error: Throwable
) : ArtificialLeafNode(
    id = "${parent.page.id}_children_loading_error_node",
    viewType = VIEW_TYPE,
    displayDepth = 0
) {
    /**
     * Depth is always 0 whatever the parent's depth; the id is built from the parent page id, e.g.
     * "42_children_loading_error_node" for page 42.
     */
    companion object {
        const val VIEW_TYPE = 5
    }
}
