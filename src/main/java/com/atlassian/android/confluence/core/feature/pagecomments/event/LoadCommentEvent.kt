/*
 * Sealed set of comment-load events; as a PageCommentEvent subtype, each one also fits anywhere a
 * page-comment event is expected.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails

sealed class LoadCommentEvent : PageCommentEvent() {
    object FetchCommentsSuccessful : LoadCommentEvent()
    object RetryFetchComments : LoadCommentEvent()
    object FetchComments : LoadCommentEvent()
    /**
     * The failure keeps both the raw throwable and its ErrorDetails.
     */
    data class FetchCommentsFailed(
        val throwable: Throwable,
        val errorDetails: ErrorDetails
    ) : LoadCommentEvent()
}
