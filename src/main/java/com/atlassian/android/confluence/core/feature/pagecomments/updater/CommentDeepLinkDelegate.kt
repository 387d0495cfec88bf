/*
 * Declares the update step for comment deep-link page events. It takes the current
 * PageCommentState and a ViewPageEvent and returns a Mobius Next that holds any new state and the
 * effects to run.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.ViewPageEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * Handles [ViewPageEvent]s related to deep linking a comment.
 */
interface CommentDeepLinkDelegate {
    fun handleDeepLinkEvent(
        model: PageCommentState,
        event: ViewPageEvent,
    ): Next<PageCommentState, PageCommentEffect>
}
