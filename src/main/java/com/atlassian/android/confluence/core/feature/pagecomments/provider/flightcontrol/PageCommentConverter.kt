/*
 * Turns cached comment rows, each joined with its page and author, into page comment models while
 * keeping the cache's paging state. Each row is mapped inside its own projection block, so every
 * comment yields its own projection result. The per-row results are then flattened into one list
 * result. In each block, required is applied to fields that have no fallback, and withDefault
 * supplies the fallback named beside each optional field.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.model.content.Author
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.shared.data.room.ConfluenceSitePermissionType
import com.atlassian.android.confluence.shared.data.room.compound.PageCommentWithAuthor
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.ContentContainer
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.flattenProjection
import com.atlassian.confluence.core.flightcontrol.projection
import org.joda.time.Instant

/**
 * Converts a cached page of [PageCommentWithAuthor] into a [PagedCollection] of [PageComment],
 * keeping the paging state of the cached collection.
 */
class PageCommentConverter : CacheToModelConverter<
        PagedCollection<PageCommentWithAuthor>,
        PagedCollection<PageComment>> {

    /**
     * Mapping and flattening happen in one pass, and only isLast and endCursor are copied from the
     * cache. A usable page keeps the needsUpdating flag computed by the flatten step, so a caller
     * can show cached comments while still refreshing them.
     */
    override suspend fun convert(
        cacheData: PagedCollection<PageCommentWithAuthor>
    ): ProjectionResult<PagedCollection<PageComment>> {
        // The list position is passed down because only index 0 is marked as the top-most comment:
        // three items map to true, false, false. An empty items list produces an empty projection
        // list for flattenProjection.
        val projections = cacheData.items.mapIndexed { index, entityWithUser ->
            entityWithUser.toModel(index)
        }
        // Only a usable projection is wrapped into a new page; an unusable one is passed on as is
        return when (val result = projections.flattenProjection()) {
            is ProjectionResult.Unusable -> result
            is ProjectionResult.Usable -> ProjectionResult.Usable(
                PagedCollection(result.model, cacheData.isLast, cacheData.endCursor),
                result.needsUpdating
            )
        }
    }

    /**
     * The required fields are page id, reply count, author name, comment author id and comment
     * type. Fallbacks apply to the rest: the PAGE content type name, an empty picture URL, the
     * UNKNOWN__ permission, zero likes, not liked, and deletable and editable both true.
     */
    private fun PageCommentWithAuthor.toModel(index: Int): ProjectionResult<PageComment> =
        projection {
            // The derived values work as follows: a replyCount of 2 gives hasChildren true, while
            // 0 gives false. A null body becomes an empty string. CommentType.valueOf throws if
            // the stored type string matches no constant. createdAt is handed to the Joda Instant
            // constructor.
            PageComment(
                id = comment.id,
                container = ContentContainer(
                    id = required(page?.id, comment),
                    contentType = ContentType.from(withDefault(page?.contentType, ContentType.PAGE.name, comment))
                ),
                parentId = comment.ancestorId,
                parentRootId = comment.rootAncestorId,
                hasChildren = required(comment.replyCount, comment) > 0,
                adfBody = comment.body ?: "",
                author = Author(
                    name = required(author?.name, comment),
                    profilePicture = withDefault(author?.picUrl, "", comment),
                    accountId = required(comment.commentAuthorId, comment),
                    sitePermissionType = withDefault(
                        author?.sitePermissionType,
                        ConfluenceSitePermissionType.UNKNOWN__,
                        comment
                    )
                ),
                likeCount = withDefault(comment.likeCount, 0, comment),
                liked = withDefault(comment.isLikedByCurrentUser, false, comment),
                type = CommentType.valueOf(required(comment.type, comment)),
                inlineSelection = comment.inlineText,
                dateCreated = Instant(comment.createdAt),
                isDeletable = withDefault(comment.isRemovable, true, comment),
                isEditable = withDefault(comment.isEditable, true, comment),
                isTopMostComment = index == 0
            )
        }
}
