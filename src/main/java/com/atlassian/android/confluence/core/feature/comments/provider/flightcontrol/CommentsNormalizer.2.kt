/*
 * Converts the comment models returned by the API into the Room entities and update objects stored
 * locally. Each extension function maps one model on its own, and none of them shares state or
 * depends on call order. The non-null assertions on ids, version dates, the user and the container
 * ARI throw if the API leaves those fields empty.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation
import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.core.fragment.CommentReactions
import com.atlassian.android.confluence.core.fragment.CommentsContent
import com.atlassian.android.confluence.shared.data.room.CommentEntity
import com.atlassian.android.confluence.shared.data.room.CommentStatus
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.ReactionEntity
import com.atlassian.android.confluence.shared.data.room.update.EditCommentUpdate
import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.isResolved
import com.atlassian.mobilekit.ari.Ari

/**
 * filters out inline comments that have been resolved
 */
fun List<CommentWrapper>.filterResolvedInlineComments(): List<CommentWrapper> = filterNot { it.comment.isResolved() }

/**
 * Normalize the model into a page title update holding the id, title, child page visibility and type.
 */
fun CommentsContent.ContentNode.normalize(): PageTitleUpdate =
    PageTitleUpdate(
        id = id!!.toLong(),
        title = title ?: "",
        hasVisibleChildPages = hasVisibleChildPages,
        type = type ?: ContentType.PAGE.name
    )

/**
 * Normalize the comment container into a page title update.
 */
fun AdfComment.Container.normalize(): PageTitleUpdate =
    PageTitleUpdate(
        id = id!!.toLong(),
        title = title ?: "",
        hasVisibleChildPages = hasVisibleChildPages,
        type = type ?: ContentType.PAGE.name
    )

/**
 * Normalize the model from the API into the model we will store into the ROOM database.
 *
 * @param ordering: the ordering value stored with the comment.
 */
fun AdfComment.normalize(
    user: PersonEntity?,
    ordering: Double
): CommentEntity {
    // The first ancestor becomes the parent and the last becomes the top parent, so ancestors [A,
    // B] give parent A and top parent B. With no ancestors, both are null. A null user throws at
    // creator, and every comment is stored with NORMAL status.
    return CommentEntity(
        id = id.toLong(),
        to = ordering,
        parentId = ancestors.firstOrNull()?.id?.toLong(),
        topParentId = ancestors.lastOrNull()?.id?.toLong(),
        containerId = container.id!!.toLong(),
        date = version.when_!!,
        likeCount = likeCount,
        isLikedByUser = isLikedByCurrentUser,
        type = location.type,
        isEditable = permissions.isEditable,
        isDeletable = permissions.isRemovable,
        isResolvable = permissions.isResolvable,
        isViewRepliesAllowed = permissions.isViewable,
        creator = user!!.id,
        content = adfBody.value,
        resolutionStatus = location.fragments.inlineComment?.inlineResolveProperties?.resolved,
        inlineOriginalSelection = location.fragments.inlineComment?.inlineText,
        status = CommentStatus.NORMAL,
        numberOfReplies = replies.size
    )
}

/**
 * Produces a partial update that rewrites only the stored comment's ADF body and date, keyed by
 * the edited comment's id.
 */
fun UpdateCommentMutation.Data.normalize(): EditCommentUpdate {
    // The edited comment is read from the mutation's adfComment fragment, which is the same shape
    // that AdfComment.normalize maps.
    val comment = updateComment.fragments.adfComment
    return EditCommentUpdate(
        id = comment.id.toLong(),
        adfContent = comment.adfBody.value,
        date = comment.version.when_!!
    )
}

/**
 * A null receiver gives an empty list, so callers can pass an absent reactions fragment directly.
 */
fun CommentReactions?.normalize(ari: Ari): List<ReactionEntity> {
    if (this == null) return emptyList()
    // A missing summary or emoji list also gives an empty list, and null entries are dropped
    // before mapping.
    return reactionsSummary?.reactionsSummaryForEmoji
        ?.filterNotNull().orEmpty()
        .map {
            // Each emoji entry gets the summary's container ARI, the given ari as a string, its
            // emoji id, reacted flag and count. The two nulls and the trailing false are the same
            // for every entry.
            ReactionEntity(
                reactionsSummary?.containerAri!!,
                ari.toString(),
                it.emojiId,
                null,
                null,
                it.reacted,
                it.count,
                false
            )
        }
}
