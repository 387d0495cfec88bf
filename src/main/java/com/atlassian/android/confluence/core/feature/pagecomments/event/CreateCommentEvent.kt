package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails

/**
 * These events cover the lifecycle of posting a new comment. PostCommentFailed keeps the content
 * so it can be resent on retry.
 */
sealed class CreateCommentEvent : PageCommentEvent() {

    /**
     * Event that starts comment creation from the editor
     */
    object InitCreateCommentFromEditor : CreateCommentEvent()

    /**
     * Event that starts comment creation from the page comment bubble
     */
    object InitCreateCommentFromPageCommentBubble : CreateCommentEvent()

    /**
     * Event that indicates a new comment is ready to be created
     * @param content The Comment text to be posted
     */
    data class PostNewComment(val content: String) : CreateCommentEvent() {
        /**
         * This replaces the data-class toString so the comment text never appears in logs. Only a
         * fixed placeholder is printed, whatever the content.
         */
        override fun toString(): String = "PostNewComment(\u2588\u2588" + ")"
    }

    /**
     * Event that indicates a request to create a comment has been successful. The UI can be dismissed after receiving
     * this event
     */
    data class PostCommentSuccessful(val commentId: String) : CreateCommentEvent()

    /**
     * Event indicating a comment creation request has resulted in an error.
     * @param errorDetails Holds the details of the error
     * @param content The content to be retried if the user decides to retry
     * @param throwable use to identify the type of error to filter it for tracking
     */
    data class PostCommentFailed(
        val throwable: Throwable,
        val errorDetails: ErrorDetails,
        val content: String
    ) : CreateCommentEvent()
}
