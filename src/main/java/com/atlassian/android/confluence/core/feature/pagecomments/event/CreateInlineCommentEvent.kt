/*
 * Defines the events for creating an inline comment as a sealed subset of PageCommentEvent, so a
 * `when` over them can be exhaustive. The start and failure events carry the selected text plus
 * the match count and index, which locate that selection among identical occurrences.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails

sealed class CreateInlineCommentEvent : PageCommentEvent() {
    data class InitCreateInlineComment(
        val originalSelection: String,
        val numMatches: Int,
        val matchIndex: Int
    ) : CreateInlineCommentEvent() {
        /**
         * Returns a fixed string in place of the data-class default, so the selected text and
         * match position never appear in string output.
         */
        override fun toString() = "InitCreateInlineComment(██)"
    }

    data class PostNewInlineComment(val content: String) : CreateInlineCommentEvent() {
        override fun toString() = "PostNewInlineComment(██)"
    }

    data class InlineCommentCreateSuccessful(
        val markerRef: String,
        val commentId: String
    ) : CreateInlineCommentEvent()

    /**
     * Carries the start event's selection fields plus the entered content alongside the error, so
     * the failed attempt's inputs remain available.
     */
    data class InlineCommentCreateFailed(
        val throwable: Throwable,
        val errorDetails: ErrorDetails,
        val content: String,
        val originalSelection: String,
        val numMatches: Int,
        val matchIndex: Int
    ) : CreateInlineCommentEvent()
}
