/*
 * Sealed root of the page-comment events, each subtype carrying just the payload its action needs,
 * so a when over PageCommentEvent can be checked as exhaustive.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment

sealed class PageCommentEvent {
    data class PostComment(val comment: String) : PageCommentEvent()
    data class ViewCommentOnPage(val commentId: Long) : PageCommentEvent()
    data class ResetHighlight(val commentId: Long) : PageCommentEvent()
    /**
     * The source is nullable, so this event can be sent without naming where the scroll came from.
     */
    data class ScrollingToPageComment(val source: String?) : PageCommentEvent()
    data class CommentRendered(val commentCount: Int) : PageCommentEvent()
    data class PageCommentsEmitted(val pagedCollection: PagedCollection<PageComment>) :
        PageCommentEvent()
    data class ProfileIconClicked(val accountId: String) : PageCommentEvent()
    object InvalidateArchiveBanner : PageCommentEvent()
    data class OnCommentClicked(val comment: PageComment) : PageCommentEvent()
    /**
     * The edit-visibility flag is fixed when the event is built, alongside the comment it applies
     * to.
     */
    data class OnCommentOptionMenuClicked(val comment: PageComment, val isEditOptionVisible: Boolean) : PageCommentEvent()
}
