/*
 * Maps GraphQL comment query and mutation results into Room entities and update objects for local
 * storage. String ids are parsed with toLong, and values read with !! throw when null. A missing
 * title becomes an empty string, and a missing content type falls back to the PAGE name. The
 * resolved-comment filter is separate from the mappers and is applied to query node lists.
 */
@file:JvmName("CommentsNormalizerKt")

package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.comments.CommentsDataQuery
import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation
import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.shared.data.room.CommentEntity
import com.atlassian.android.confluence.shared.data.room.CommentStatus
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.update.EditCommentUpdate
import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.isResolved

/**
 * Keeps only nodes whose ADF comment is not resolved according to isResolved, preserving order; an
 * empty list yields an empty list.
 */
internal fun List<CommentsDataQuery.Node>.filterResolvedInlineComments(): List<CommentsDataQuery.Node> = filterNot { node ->
    node.fragments.adfComment.run {
        isResolved(this)
    }
}

/**
 * Only the id, body and version of the updated comment are carried over; the version timestamp
 * must be present.
 */
internal fun UpdateCommentMutation.Data.normalize(): EditCommentUpdate = this.updateComment.fragments.adfComment.run {
    EditCommentUpdate(
        id = id.toLong(),
        adfBody = adfBody.value,
        version = version.when_!!
    )
}

/**
 * Mirrors the Container mapping below field for field, so changes should be made to both.
 */
internal fun CommentsDataQuery.ContentNode.normalize(): PageTitleUpdate = PageTitleUpdate(
    pageId = id!!.toLong(),
    title = title.orEmpty(),
    hasVisibleChildPages = hasVisibleChildPages,
    contentType = `type` ?: ContentType.PAGE.name
)

internal fun AdfComment.Container.normalize(): PageTitleUpdate = PageTitleUpdate(
    pageId = id!!.toLong(),
    title = title.orEmpty(),
    hasVisibleChildPages = hasVisibleChildPages,
    contentType = `type` ?: ContentType.PAGE.name
)

/**
 * The first and last ancestors fill the two level ids, so [A, B] gives A and B, [A] gives A twice,
 * and none gives nulls. The user must be non-null, and isResolved stays null for non-inline
 * comments.
 */
internal fun AdfComment.normalize(user: PersonEntity?, ordering: Double): CommentEntity {
    return CommentEntity(
        commentId = id.toLong(),
        ancestor1stLevelId = ancestors.firstOrNull()?.id?.toLong(),
        ancestor2ndLevelId = ancestors.lastOrNull()?.id?.toLong(),
        containerId = container.id!!.toLong(),
        version = version.when_!!,
        likeCount = likeCount,
        isLikedByCurrentUser = isLikedByCurrentUser,
        type = location.type,
        permissionEditable = permissions.isEditable,
        permissionRemovable = permissions.isRemovable,
        permissionResolvable = permissions.isResolvable,
        permissionViewable = permissions.isViewable,
        authorId = user?.id!!,
        adfBody = adfBody.value,
        isResolved = location.fragments.inlineComment?.inlineResolveProperties?.resolved,
        inlineCommentText = location.fragments.inlineComment?.inlineText,
        localStatus = CommentStatus.NORMAL,
        replyCount = replies.size,
        ordering = ordering
    )
}
