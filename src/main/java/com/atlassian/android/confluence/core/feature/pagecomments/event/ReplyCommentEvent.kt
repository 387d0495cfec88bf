/*
 * Events for replying to a page comment: a reply is started on a comment, its text is posted, and
 * the reply ends in success with the new comment ID or in failure.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment

sealed class ReplyCommentEvent : PageCommentEvent() {
    data class InitReplyComment(val comment: PageComment) : ReplyCommentEvent()

    data class ReplyCommentSuccessful(val commentId: String, val parentComment: PageComment) : ReplyCommentEvent()

    /**
     * Holds the error details together with the reply text that failed to post.
     */
    data class ReplyCommentFailed(val throwable: Throwable, val errorDetails: ErrorDetails, val content: String) :
        ReplyCommentEvent()

    data class PostReply(val content: String) : ReplyCommentEvent() {
        // The reply content is masked in the string form
        override fun toString(): String = "PostReply(\u2588\u2588)"
    }
}
