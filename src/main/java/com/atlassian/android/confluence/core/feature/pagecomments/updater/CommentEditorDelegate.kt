/*
 * Declares the update step for comment editor events. It maps the current PageCommentState and a
 * CommentEditorEvent to a Mobius Next with any new state and the effects to run.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentEditorEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * Handles [CommentEditorEvent] events
 */
interface CommentEditorDelegate {
    fun handleCommentEditorEvents(model: PageCommentState, event: CommentEditorEvent): Next<PageCommentState, PageCommentEffect>
}
