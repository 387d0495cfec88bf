/*
 * Closed set of page-share events under PageCommentEvent; the two singletons carry no data, while
 * a failure keeps ErrorDetails alongside the Throwable.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails

sealed class PageShareEvent : PageCommentEvent() {
    object PageShareRequested : PageShareEvent()

    object PageShareSheetOpened : PageShareEvent()

    data class PageShareFailed(
        val errorDetails: ErrorDetails,
        val throwable: Throwable
    ) : PageShareEvent()
}
