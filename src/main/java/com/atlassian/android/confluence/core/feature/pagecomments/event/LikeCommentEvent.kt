/*
 * Events for liking a page comment: a click names the comment, and each result carries that
 * comment with its LikeRequest.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest

sealed class LikeCommentEvent : PageCommentEvent() {
    data class LikeCommentButtonClicked(val comment: PageComment) : LikeCommentEvent()
    data class LikeCommentSuccessful(val comment: PageComment, val likeRequest: LikeRequest) : LikeCommentEvent()
    /**
     * A failure also carries both the ErrorDetails and the original Throwable.
     */
    data class LikeCommentFailed(val comment: PageComment, val likeRequest: LikeRequest, val errorDetails: ErrorDetails, val throwable: Throwable) : LikeCommentEvent()
}
