/*
 * Navigation callbacks the input presenter calls when leaving the editor or reporting comment
 * actions.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.input

import com.atlassian.android.confluence.core.feature.comments.state.CommentAction

interface CommentInputDiscardView {
    fun navigateBack()
    fun navigateUp()
    fun navigateOnCommentAction(action: CommentAction)
}
