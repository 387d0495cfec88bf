/*
 * A sealed set of input modes: Idle and Create hold nothing, while Edit and Reply hold the Comment
 * they act on.
 */
package com.atlassian.android.confluence.core.feature.comments.state

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

sealed class CommentInputState {
    object Idle : CommentInputState()
    object Create : CommentInputState()
    data class Edit(val comment: Comment) : CommentInputState()
    data class Reply(val comment: Comment) : CommentInputState()
}
