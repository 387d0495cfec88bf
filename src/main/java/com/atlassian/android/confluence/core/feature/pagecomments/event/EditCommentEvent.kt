/*
 * Events for editing a page comment, all subtypes of PageCommentEvent: an edit starts from an
 * existing comment, posting carries the new text, and the outcome is either success with the
 * updated comment or failure.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment

sealed class EditCommentEvent : PageCommentEvent() {
    data class InitUpdateComment(val comment: PageComment) : EditCommentEvent()
    data class PostUpdate(val content: String) : EditCommentEvent() {
        override fun toString(): String {
            // Returns fixed text instead of the generated data class form, so printing the event
            // never shows the typed content.
            return """PostUpdate(██)"""
        }
    }
    data class UpdateCommentSuccessful(val comment: PageComment) : EditCommentEvent()
    /**
     * The failure keeps the submitted content next to the error.
     */
    data class UpdateCommentFailed(val throwable: Throwable, val errorDetails: ErrorDetails, val content: String) : EditCommentEvent()
}
