/*
 * Defines the analytics track events the comments feature emits, as a sealed hierarchy
 * implementing TrackEvent. Each event supplies its object type and id, action name, subject,
 * subject id and attributes through getters that are recomputed from the constructor fields on
 * every read. The comment lifecycle events share CommentTrackEvent, which sets the object to the
 * comment's page and the subject to the comment's id; each subclass then sets its own action name
 * and attributes. The page-header, like and menu events extend BaseTrackEvent directly and choose
 * their own object.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics.events

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.commentType
import com.atlassian.android.confluence.core.feature.comments.analytics.pageId
import com.atlassian.android.confluence.core.feature.comments.analytics.actionType
import com.atlassian.android.confluence.core.feature.comments.analytics.objectType
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

/**
 * These keys name the entries in the attributeMap values built below.
 */
private const val ATTR_PARENT_COMMENT_ID = "parentCommentId"

private const val ATTR_DECK_SIZE = "commentsDeckSize"

private const val ATTR_TOTAL_COMMENTS = "totalComments"

private const val ATTR_COMMENT_POSITION = "position"

private const val EDIT_OPTION_DISPLAYED = "editOptionDisplayed"

private const val EDIT_OPTION_RESTRICTIONS = "editRestrictions"

private const val VIEWED = "viewed"

private const val RENDERED = "rendered"

private const val PAGE_COMMENT_HEADER = "pageCommentsHeader"

private const val LIKE = "like"

private const val COMMENT_MENU = "commentMenu"

private const val UNRESOLVED = "unresolved"

/**
 * Because the class is sealed, every event kind is declared in this file.
 */
internal sealed class CommentsTrackEvents : TrackEvent {

    data class PageCommentsRenderedTrack(
        val pageId: String,
        val count: Int
    ) : BaseTrackEvent() {
        override val objectId: String get() = pageId
        /**
         * The comment count is sent under totalComments, so rendering a header for 7 comments
         * gives {totalComments=7}.
         */
        override val attributeMap: Map<String, Any> get() = mapOf(ATTR_TOTAL_COMMENTS to count)
        override val actionName get() = RENDERED
        override val actionSubject get() = PAGE_COMMENT_HEADER
        override val actionSubjectId: String? get() = null
        override val objectType get() = "page"
    }

    /**
     * Subclasses override comment and pass the same value to this constructor, so both views refer
     * to one object. Being data classes, they compare equal when their comments match.
     */
    internal open class CommentTrackEvent(
        open val comment: Comment
    ) : BaseTrackEvent() {
        override val objectType get() = "page"
        override val objectId get() = comment.pageId
        /**
         * The empty action name is a placeholder, and every subclass shown here replaces it.
         */
        override val actionName get() = ""
        override val actionSubject get() = "comment"
        override val actionSubjectId: String? get() = comment.id.toString()
    }

    internal data class CommentCreatedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override val actionName get() = "created"
        /**
         * The parent id is passed through as the comment holds it, whether or not the comment is a
         * reply.
         */
        override val attributeMap get() = mapOf(
            "commentType" to comment.commentType,
            ATTR_PARENT_COMMENT_ID to comment.parentId
        )
    }

    internal data class CommentEditedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override val actionName get() = "updated"
        override val attributeMap get() = mapOf(
            "commentType" to comment.commentType,
            ATTR_PARENT_COMMENT_ID to comment.parentId
        )
    }

    internal data class CommentDeletedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override val actionName get() = "deleted"
        /**
         * The type here is a fixed literal and is not read from comment.commentType, unlike the
         * created and edited events.
         */
        override val attributeMap get() = mapOf("commentType" to "page")
    }

    internal data class CommentResolvedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override val actionName get() = "resolved"
        override val attributeMap get() = mapOf("commentType" to "inline")
    }

    internal data class CommentUnResolvedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override val actionName get() = UNRESOLVED
        /**
         * This matches CommentResolvedTrack apart from the action name, so both report the same
         * fixed inline type.
         */
        override val attributeMap get() = mapOf("commentType" to "inline")
    }

    /**
     * The deck size attribute comes from total, which the caller supplies and which is not taken
     * from the comment.
     */
    internal data class CommentViewedTrack(
        override val comment: Comment,
        val total: Int
    ) : CommentTrackEvent(comment) {
        override val actionName get() = VIEWED
        override val attributeMap get() = mapOf(
            "commentType" to comment.commentType,
            ATTR_DECK_SIZE to total
        )
    }

    /**
     * Unlike the other comment events, the object here is the comment itself and not its page, and
     * the action name comes from the comment's actionType extension.
     */
    internal data class CommentLikeTrack(
        val comment: Comment
    ) : BaseTrackEvent() {
        override val objectType get() = comment.objectType
        override val objectId get() = comment.id.toString()

        override val actionName get() = comment.actionType
        override val actionSubject get() = LIKE
        override val actionSubjectId: String? get() = null
    }

    internal data class CommentMenuViewedTrack(
        val comment: Comment,
        val editRestrictions: String?,
        val hasEditOption: Boolean
    ) : BaseTrackEvent() {
        override val objectType get() = "comment"
        override val objectId get() = comment.id.toString()
        override val actionName get() = VIEWED
        override val actionSubject get() = COMMENT_MENU
        override val actionSubjectId: String? get() = null
        /**
         * editRestrictions may be null, and the null is put into the map as it is.
         */
        override val attributeMap get() = mapOf(
            EDIT_OPTION_DISPLAYED to hasEditOption,
            EDIT_OPTION_RESTRICTIONS to editRestrictions
        )
    }
}
