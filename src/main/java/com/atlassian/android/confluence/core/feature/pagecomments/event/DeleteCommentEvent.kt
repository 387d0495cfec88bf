/*
 * Defines the deletion-flow events as a sealed subset of PageCommentEvent; every variant except
 * the dismissal and the failure identifies its comment by a Long id.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

sealed class DeleteCommentEvent : PageCommentEvent() {
    data class DeleteCommentClicked(val commentId: Long) : DeleteCommentEvent()
    data class DeleteCommentSuccessful(val commentId: Long, val convertChildToParentComment: Boolean) : DeleteCommentEvent()
    data class DeleteCommentFailed(val throwable: Throwable) : DeleteCommentEvent()
    data class ChildConvertedToParentComment(val commentId: Long) : DeleteCommentEvent()

    /**
     * A singleton object because dismissal carries no data, whereas confirmation must name which
     * comment to delete.
     */
    object DeleteCommentAlertDismissed : DeleteCommentEvent()
    data class DeleteCommentAlertConfirmed(val commentId: Long) : DeleteCommentEvent()
}
