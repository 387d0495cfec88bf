/*
 * Contract for handling comment reaction events in a Mobius update: given the current
 * PageCommentState and a CommentReactionEvent, an implementation returns a Next, which may carry a
 * new state and effects.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentReactionEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

interface PageCommentReactionEventDelegate {

    fun handleReactionEvent(
        model: PageCommentState,
        event: CommentReactionEvent
    ): Next<PageCommentState, PageCommentEffect>
}
