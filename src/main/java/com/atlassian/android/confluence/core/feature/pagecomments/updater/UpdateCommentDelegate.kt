/*
 * Declares the contract for handling edit-comment events against PageCommentState, and defines a
 * file-level constant string.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.EditCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * Represents an object that can handle [EditCommentEvent]s
 */
interface UpdateCommentDelegate {
    /**
     * hasOneEditor arrives as a separate argument, so implementations take it from the caller
     * rather than reading it from the model.
     */
    fun handleEditCommentEvents(model: PageCommentState, event: EditCommentEvent, hasOneEditor: Boolean): Next<PageCommentState, PageCommentEffect>
}

const val EDIT_COMMENT_FAILED = "comments-experience-edit-failed"
