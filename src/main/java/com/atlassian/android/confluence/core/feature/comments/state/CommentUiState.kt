/*
 * A sealed set of UI states: EditState and UpdatedState name a comment by id, while the other two
 * carry nothing.
 */
package com.atlassian.android.confluence.core.feature.comments.state

sealed class CommentUiState {
    data class EditState(val commentId: Long) : CommentUiState()
    data class UpdatedState(val commentId: Long) : CommentUiState()
    object IdleState : CommentUiState()
    object DiscardState : CommentUiState()
}
