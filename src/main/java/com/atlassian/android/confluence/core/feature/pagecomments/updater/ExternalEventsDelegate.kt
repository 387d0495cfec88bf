/*
 * Declares the internal contract for events coming from outside the comments screen. Also provides
 * a helper that builds the jump-to-inline-comments analytics effect.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.ExternalEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

internal interface ExternalEventsDelegate {
    fun handleExternalEvents(
        model: PageCommentState,
        event: ExternalEvent
    ): Next<PageCommentState, PageCommentEffect>
}

/**
 * Passes both counts, in this order, into a JumpToInlineCommentTrackEvent sent through
 * TrackPageComment. Both parameters are Int, so swapped arguments compile and silently swap the
 * reported figures.
 */
internal fun getJumpToInlineCommentsTrackEvent(commentsCount: Int, inlineCommentCount: Int) =
    PageCommentAnalyticsEffect.TrackPageComment(PageCommentsTrackEvents.JumpToInlineCommentTrackEvent(commentsCount, inlineCommentCount))
