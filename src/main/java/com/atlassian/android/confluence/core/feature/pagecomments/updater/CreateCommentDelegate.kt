/*
 * Declares the update step for create-comment events, which also takes an editor flag, and defines
 * the error detail used when creating a page comment fails.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * Handles [CreateCommentEvent]s
 */
interface CreateCommentDelegate {
    fun handleCreateCommentEvents(
        model: PageCommentState,
        event: CreateCommentEvent,
        hasOneEditor: Boolean,
    ): Next<PageCommentState, PageCommentEffect>
}

/**
 * Detail string that identifies a failed page-comment creation.
 */
const val CREATE_COMMENT_FAILED = "comments-experience-create-failed"
