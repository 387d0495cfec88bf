/*
 * Declares the internal contract for jump-to-comments events, mapping the current state and one
 * event to a Mobius Next.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.JumpToCommentsEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * Internal, so only code in this module can implement or call it.
 */
internal interface JumpToCommentsDelegate {
    fun handleJumpToCommentsEvents(model: PageCommentState, event: JumpToCommentsEvent):
        Next<PageCommentState, PageCommentEffect>
}

private const val TAG = "DefaultJumpToCommentsDelegate"
