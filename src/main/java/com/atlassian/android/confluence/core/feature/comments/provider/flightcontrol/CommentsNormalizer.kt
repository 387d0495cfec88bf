/*
 * Turns a CommentsResponseWrapper into the Room entities stored for a page's comments. For every
 * comment that survives the resolved filter it produces one person entity and one comment entity,
 * plus reaction entities when reactions are enabled. The page's title update comes from the first
 * content node. Extension helpers map each API fragment to its entity, and several assert required
 * fields with !!, so a null id, timestamp, author or container ARI throws instead of being
 * skipped.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.common.internal.site.AriType
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.reactions.di.EnableReactions
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize as normalizePerson
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.comments.CommentsDataQuery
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

class CommentsNormalizer(
    private val site: Site,
    @param:EnableReactions private val enableReactions: Boolean,
    private val ariBuilder: AriBuilder
) : ResponseNormalizer<CommentsResponseWrapper> {
    /**
     * parentInfo and index are not used; the output order is person, comment and reactions for
     * each comment, then the page title update last.
     */
    override suspend fun normalize(response: CommentsResponseWrapper, parentInfo: String, index: Int): List<Normalizable> {
        // Despite its name this is a list, rebuilt with + for each comment.
        var map = listOf<Normalizable>()
        // Resolved comments are removed before indexing, so they get no ordering slot.
        val comments = response.comments.filterResolvedInlineComments()
        // Only the first content node is used; others are ignored.
        val contentTree = response.content?.content?.contentNodes?.firstOrNull()
        for ((commentIndex, comment) in comments.withIndex()) {
            val personEntity = comment.comment.author.fragments.simplifiedPerson.normalizePerson(site::resolveSiteUrlPath)
            // Ordering is the position in the filtered list. For example, with comments A, B
            // (resolved) and C, A gets 0.0 and C gets 1.0.
            val commentEntity = comment.comment.normalize(personEntity, commentIndex.toDouble())
            map = if (enableReactions) {
                // Reactions are keyed by a Confluence comment ARI built from the numeric comment
                // id.
                val commentAri = ariBuilder.build(AriType.Confluence.Comment, commentEntity.id.toString())
                val reactionEntities = comment.reactions.normalize(commentAri)
                map + personEntity + commentEntity + reactionEntities
            } else {
                map + personEntity + commentEntity
            }
        }
        // With no content node the whole result is empty, and comment entities are discarded too.
        contentTree?.let { content -> return map + content.normalize() }
        return emptyList()
    }
}

/**
 * filters out inline comments that have been resolved
 */
fun List<CommentWrapper>.filterResolvedInlineComments(): List<CommentWrapper> = filterNot { it.comment.isResolved }

/**
 * Normalize the model into a page title update holding the id, title, child page visibility and type.
 */
fun CommentsContent.ContentNode.normalize(): PageTitleUpdate =
    PageTitleUpdate(
        id = id!!.toLong(),
        title = title ?: "",
        hasChildren = hasVisibleChildPages,
        contentType = type ?: ContentType.PAGE.name
    )

/**
 * Applies the same mapping as the CommentsContent.ContentNode version to the plain query's node
 * type; a null id throws.
 */
internal fun CommentsDataQuery.ContentNode.normalize(): PageTitleUpdate = PageTitleUpdate(
    id = id!!.toLong(),
    title = title.orEmpty(),
    hasChildren = hasVisibleChildPages,
    contentType = `type` ?: ContentType.PAGE.name
)

/**
 * Normalize the comment container into a page title update.
 */
fun AdfComment.Container.normalize(): PageTitleUpdate =
    PageTitleUpdate(
        id = id!!.toLong(),
        title = title ?: "",
        hasChildren = hasVisibleChildPages,
        contentType = type ?: ContentType.PAGE.name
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
    // ancestorId takes the first ancestor and rootAncestorId the last. With one ancestor both hold
    // the same id, and with none both are null. The user must be non-null despite the nullable
    // parameter. isResolved and inlineText stay null for comments without an inline location.
    // replyCount counts the replies list, and every stored comment starts as NORMAL.
    return CommentEntity(
        id = id.toLong(),
        ordering = ordering,
        ancestorId = ancestors.firstOrNull()?.id?.toLong(),
        rootAncestorId = ancestors.lastOrNull()?.id?.toLong(),
        containerId = container.id!!.toLong(),
        createdAt = version.when_!!,
        likeCount = likeCount,
        isLikedByCurrentUser = isLikedByCurrentUser,
        type = location.type,
        isEditable = permissions.isEditable,
        isRemovable = permissions.isRemovable,
        isResolvable = permissions.isResolvable,
        isViewable = permissions.isViewable,
        commentAuthorId = user!!.id,
        body = adfBody.value,
        isResolved = location.fragments.inlineComment?.inlineResolveProperties?.resolved,
        inlineText = location.fragments.inlineComment?.inlineText,
        commentStatus = CommentStatus.NORMAL,
        replyCount = replies.size
    )
}

/**
 * Maps an edit result to a partial update holding id, new body and the version timestamp, which is
 * stored as createdAt.
 */
fun UpdateCommentMutation.Data.normalize(): EditCommentUpdate {
    val comment = updateComment.fragments.adfComment
    return EditCommentUpdate(
        id = comment.id.toLong(),
        body = comment.adfBody.value,
        createdAt = comment.version.when_!!
    )
}

/**
 * A null receiver, a null summary or a null emoji list all yield an empty list. Null emoji entries
 * are dropped.
 */
fun CommentReactions?.normalize(ari: Ari): List<ReactionEntity> {
    if (this == null) return emptyList()
    return reactionsSummary?.reactionsSummaryForEmoji
        ?.filterNotNull().orEmpty()
        .map {
            // Each emoji entry asserts the summary's containerAri is non-null. It stores that ARI
            // with the comment ARI, emoji id, reacted flag and count; the remaining fields are
            // fixed as null, null and false.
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
