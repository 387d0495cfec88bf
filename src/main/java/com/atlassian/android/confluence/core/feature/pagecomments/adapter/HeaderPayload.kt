/*
 * Marker objects sent as change payloads so that a comment row rebinds only one part of itself.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.adapter

sealed class HeaderPayload {
    object OnlyLikeStatusChanged : HeaderPayload()

    object OnlyHighlightChanged : HeaderPayload()

    object OnlyIsTopMostCommentChanged : HeaderPayload()
}
