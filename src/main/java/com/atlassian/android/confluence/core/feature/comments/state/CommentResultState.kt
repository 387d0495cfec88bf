/*
 * A sealed set of outcomes for posting, replying to and editing comments.
 */
package com.atlassian.android.confluence.core.feature.comments.state

sealed class CommentResultState {

    object PostFailed : CommentResultState()
    object CreateDiscarded : CommentResultState()
    object ReplyDiscarded : CommentResultState()

    /**
     * Holds a callback, and equality compares that lambda by reference.
     */
    data class EditSuccessful(val action: () -> Unit) : CommentResultState()
    object EditFailed : CommentResultState()
    object EditDiscarded : CommentResultState()

}
