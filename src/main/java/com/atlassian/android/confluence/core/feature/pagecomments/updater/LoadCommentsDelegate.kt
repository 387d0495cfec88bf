/*
 * Declares the contract for comment-loading events and the error key reported when loading fails.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.LoadCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

interface LoadCommentsDelegate {

    /**
     * Receives the current state so load results can be merged into it, and returns a Mobius Next.
     */
    fun handleLoadCommentEvents(
        model: PageCommentState,
        event: LoadCommentEvent
    ): Next<PageCommentState, PageCommentEffect>
}

const val LOAD_COMMENT_FAILED = "comments-experience-load-failed"
