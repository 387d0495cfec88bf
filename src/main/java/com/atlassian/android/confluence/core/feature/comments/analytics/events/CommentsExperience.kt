/*
 * Lists the named comment experiences as singletons of a sealed ExperienceName hierarchy, each
 * carrying a fixed name string. Every name except jump-to-comments equals one of the task strings
 * declared in CommentsOperationalEvents. For example, CommentLikeExperience and
 * LIKE_PAGE_COMMENTS_TASK are both like-page-comment. Because the class is sealed, code that
 * switches over these objects is checked for completeness.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics.events

import com.atlassian.android.confluence.core.experience.ExperienceName

sealed class CommentsExperience : ExperienceName {
    /**
     * This shares the load-comments string used as the subject id by
     * commentsExperienceCompleteEvent.
     */
    object LoadCommentExperience : CommentsExperience() { override val name = "load-comments" }
    object LoadInlineCommentExperience : CommentsExperience() { override val name =
        "load-inline-comments"
    }
    object ViewInlineCommentExperience : CommentsExperience() { override val name =
        "view-inline-comment"
    }
    object LikeInlineCommentExperience : CommentsExperience() { override val name =
        "like-inline-comment"
    }
    object UnLikeInlineCommentExperience : CommentsExperience() { override val name =
        "unlike-inline-comment"
    }
    object ReplyInlineCommentExperience : CommentsExperience() { override val name =
        "reply-inline-comment"
    }
    object CommentLikeExperience : CommentsExperience() { override val name = "like-page-comment" }
    object CommentUnLikeExperience : CommentsExperience() { override val name =
        "unlike-page-comment"
    }
    /**
     * This pair names liking and unliking the page itself from the comment editor, as distinct
     * from liking a comment.
     */
    object CommentLikePageExperience : CommentsExperience() { override val name =
        "like-page-from-comment-editor"
    }
    object CommentUnLikePageExperience : CommentsExperience() { override val name =
        "unlike-page-from-comment-editor"
    }
    object CommentDeleteExperience : CommentsExperience() { override val name = "delete-page-comment" }
    object CreateCommentExperience : CommentsExperience() { override val name = "create-page-comment" }
    object ReplyCommentExperience : CommentsExperience() { override val name = "reply-page-comment" }
    object EditCommentExperience : CommentsExperience() { override val name = "edit-page-comment" }
    /**
     * Its name matches the task of the ResolveComment event, so both report under
     * resolve-inline-comment.
     */
    object CommentResolveInlineExperience : CommentsExperience() { override val name =
        "resolve-inline-comment"
    }
    object CreateInlineCommentExperience : CommentsExperience() { override val name =
        "create-inline-comment"
    }
    object UnResolveInlineCommentExperience : CommentsExperience() { override val name =
        "unresolve-inline-comment"
    }
    /**
     * This is the only name here with no matching task constant in CommentsOperationalEvents.
     */
    object JumpToCommentsExperience : CommentsExperience() { override val name = "jump-to-comments" }
}
