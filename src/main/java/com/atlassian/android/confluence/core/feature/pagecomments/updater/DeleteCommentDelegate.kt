/*
 * Declares the handler contract for comment-deletion events and the error key for a failed delete.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.DeleteCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

interface DeleteCommentDelegate {
    /**
     * Takes the current state and one delete event and returns a Mobius Next: a new model with
     * effects, effects alone, or no change.
     */
    fun handleDeleteCommentEvent(model: PageCommentState, event: DeleteCommentEvent):
        Next<PageCommentState, PageCommentEffect>
}

const val DELETE_COMMENT_FAILED = "comments-experience-delete-failed"
