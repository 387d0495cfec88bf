/*
 * Defines the closed set of side-effect requests for page comments, each subtype carrying only the
 * data its operation needs, so a `when` over PageCommentEffect can be exhaustive without an else
 * branch.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effect

import com.atlassian.android.confluence.core.feature.pagecomments.model.ApdexAction
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest

sealed class PageCommentEffect {

    /**
     * Singletons with no payload, so every request of this kind is the same instance.
     */
    object GetComments : PageCommentEffect()

    data class SubmitComment(val content: String) : PageCommentEffect()

    data class SubmitReply(val content: String, val parentComment: PageComment) : PageCommentEffect()

    data class UpdateComment(val content: String, val comment: PageComment) : PageCommentEffect()

    data class CreateInlineComment(
        val content: String,
        val originalSelection: String,
        val numMatches: Int,
        val matchIndex: Int
    ) : PageCommentEffect()

    data class LikePage(val pageId: Long, val likeRequest: LikeRequest) : PageCommentEffect()
    /**
     * Same fields as LikePage, so a rollback can be built from the pageId and LikeRequest of the
     * like it undoes.
     */
    data class RollbackPageLike(val pageId: Long, val likeRequest: LikeRequest) : PageCommentEffect()

    data class LikeComment(val comment: PageComment, val likeRequest: LikeRequest) : PageCommentEffect()

    /**
     * The Boolean travels with the delete request, unlike ConvertChildToParentComment, which
     * carries only an id.
     */
    data class DeleteComment(val commentId: Long, val convertChildToParent: Boolean) : PageCommentEffect()

    data class ResolveInlineComment(val commentId: Long) : PageCommentEffect()

    data class ConvertChildToParentComment(val commentId: Long) : PageCommentEffect()

    object SharePage : PageCommentEffect()

    data class ApdexEffect(val action: ApdexAction) : PageCommentEffect()
}
