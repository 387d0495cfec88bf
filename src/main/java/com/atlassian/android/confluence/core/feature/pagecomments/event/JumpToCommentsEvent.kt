/*
 * Events for the jump-to-comments choice: the button opens it, then page or inline comments is
 * picked, or it is cancelled.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

sealed class JumpToCommentsEvent : PageCommentEvent() {
    object JumpToCommentsButtonClicked : JumpToCommentsEvent()
    object JumpToPageCommentsClicked : JumpToCommentsEvent()
    object JumpToInlineCommentsClicked : JumpToCommentsEvent()
    object JumpToCommentsCancelled : JumpToCommentsEvent()
}
