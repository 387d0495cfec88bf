/*
 * Converts cached comment rows, each joined with its page and author, into a paged list of Comment
 * models. convert maps every row through toModel, which builds the Comment inside a projection
 * block, then flattenProjection folds the per-row results into one result for the whole list. An
 * unusable result is passed on untouched; a usable one keeps the cache page's isLast and
 * endCursor.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.model.content.Author
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.shared.data.room.ConfluenceSitePermissionType
import com.atlassian.android.confluence.shared.data.room.compound.PageCommentWithAuthor
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.ContentContainer
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.flattenProjection
import com.atlassian.confluence.core.flightcontrol.projection
import com.atlassian.mobilekit.module.editor.content.ContentParser
import org.joda.time.Instant

class CommentsConverter :
    CacheToModelConverter<PagedCollection<PageCommentWithAuthor>, PagedCollection<Comment>> {
    override suspend fun convert(
        cacheData: PagedCollection<PageCommentWithAuthor>
    ): ProjectionResult<PagedCollection<Comment>> {
        val comments = cacheData.items.map { comment ->
            comment.toModel()
        }
        // Only the Usable branch is rebuilt: its model list is rewrapped with the input's paging
        // fields, and needsUpdating is carried over so callers still see the flag.
        return when (val result = comments.flattenProjection()) {
            is ProjectionResult.Unusable -> result
            is ProjectionResult.Usable -> ProjectionResult.Usable(
                PagedCollection(result.model, cacheData.isLast, cacheData.endCursor),
                result.needsUpdating
            )
        }
    }

    /**
     * Each field read goes through required or withDefault with the comment as the second
     * argument; required fields get no fallback, while withDefault names one, such as
     * ContentType.PAGE.name when the page has no content type.
     */
    private fun PageCommentWithAuthor.toModel() : ProjectionResult<Comment> = projection {
        // hasChildren is true for any positive replyCount, so 2 gives true and 0 gives false.
        // CommentType.valueOf throws IllegalArgumentException when the stored type string matches
        // no constant.
        Comment(
            id = comment.id,
            container = ContentContainer(
                id = page?.id.required(comment),
                contentType = ContentType.from(
                    page?.contentType.withDefault(ContentType.PAGE.name, comment)
                )
            ),
            parentId = comment.ancestorId,
            parentRootId = comment.rootAncestorId,
            hasChildren = comment.replyCount.required(comment) > 0,
            adfBody = ContentParser.fromJson(comment.body),
            author = Author(
                author?.name.required(comment),
                author?.picUrl.withDefault("", comment),
                comment.commentAuthorId.required(comment),
                author?.sitePermissionType.withDefault(ConfluenceSitePermissionType.UNKNOWN__, comment)
            ),
            likeCount = comment.likeCount.withDefault(0, comment),
            liked = comment.isLikedByCurrentUser.withDefault(false, comment),
            type = CommentType.valueOf(comment.type.required(comment)),
            inlineSelection = comment.inlineText,
            dateCreated = Instant(comment.createdAt),
            currentUserCanDelete = comment.isRemovable.withDefault(true, comment),
            currentUserCanEdit = comment.isEditable.withDefault(true, comment),
        )
    }
}
