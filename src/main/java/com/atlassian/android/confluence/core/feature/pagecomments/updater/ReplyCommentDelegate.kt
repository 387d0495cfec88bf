/*
 * Declares the contract for reply events and the error key reported when a reply fails.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReplyCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * Represents an object that can handle [ReplyCommentEvent]s
 */
interface ReplyCommentDelegate {

    /**
     * Takes hasOneEditor just as the edit handler does, where that flag goes into the analytics
     * events.
     */
    fun handleReplyCommentEvents(
        model: PageCommentState,
        event: ReplyCommentEvent,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect>
}

/**
 * Error key used when reporting a failed reply.
 */
const val REPLY_COMMENT_FAILED = "comments-experience-reply-failed"
