package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect

private const val TAG = "DefaultPageCommentsUpdater"

/**
 * Both counts are passed into the track event unchanged.
 */
internal fun getJumpToPageCommentsTrackEvent(commentsCount: Int, inlineCommentCount: Int): PageCommentAnalyticsEffect.TrackPageComment {
    return PageCommentAnalyticsEffect.TrackPageComment(
        PageCommentsTrackEvents.JumpToPageCommentTrackEvent(
            commentsCount,
            inlineCommentCount
        )
    )
}

/**
 * An empty list gives null rather than "[]". Otherwise List.toString is used, so ["a", "b"]
 * becomes "[a, b]".
 */
private fun List<String>.getGetListAsTags() =
    if (isEmpty()) null else toString()
