/*
 * Declares the contract for handling a reply-comment event against the current PageCommentState
 * and returning a Mobius Next, and defines a file-level constant string.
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
     * Implementations return either a new state, effects to run, both, or no change, for a single
     * event.
     */
    fun handleReplyCommentEvents(model: PageCommentState, event: ReplyCommentEvent): Next<PageCommentState, PageCommentEffect>
}

const val REPLY_COMMENT_FAILED = "comments-experience-reply-failed"
