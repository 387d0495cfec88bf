package com.atlassian.android.confluence.core.feature.comments.analytics.events

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.getCommentType
import com.atlassian.android.confluence.core.feature.comments.analytics.getPageId
import com.atlassian.android.confluence.core.feature.comments.analytics.getActionType
import com.atlassian.android.confluence.core.feature.comments.analytics.getObjectType
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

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

internal sealed class CommentsTrackEvents : TrackEvent {

    data class PageCommentsRenderedTrack(
        val pageId: String,
        val count: Int
    ) : BaseTrackEvent() {
        override fun getObjectId(): String = pageId
        /**
         * The comment count is reported under "totalComments".
         */
        override fun getAttributeMap(): Map<String, Any> = mapOf(ATTR_TOTAL_COMMENTS to count)
        override fun getActionName() = RENDERED
        override fun getActionSubject() = PAGE_COMMENT_HEADER
        override fun getActionSubjectId() = null
        override fun getObjectType() = "page"
    }

    internal open class CommentTrackEvent(
        open val comment: Comment
    ) : BaseTrackEvent() {
        override fun getObjectType() = "page"
        /**
         * A comment event is reported against the page holding the comment. The comment itself
         * goes in as the action subject id.
         */
        override fun getObjectId() = comment.getPageId()
        /**
         * Every subclass overrides this with its own action name, so the base value is never the
         * one sent.
         */
        override fun getActionName() = ""
        override fun getActionSubject() = "comment"
        override fun getActionSubjectId() = comment.id.toString()
    }

    /**
     * Data-class equality uses only the primary constructor, so two events for equal comments
     * compare equal.
     */
    internal data class CommentCreatedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override fun getActionName() = "created"
        override fun getAttributeMap() = mapOf(
            "commentType" to comment.getCommentType(),
            ATTR_PARENT_COMMENT_ID to comment.parentId
        )
    }

    internal data class CommentEditedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override fun getActionName() = "updated"
        override fun getAttributeMap() = mapOf(
            "commentType" to comment.getCommentType(),
            ATTR_PARENT_COMMENT_ID to comment.parentId
        )
    }

    internal data class CommentDeletedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override fun getActionName() = "deleted"
        /**
         * The comment type is fixed here rather than read from the comment, unlike the created and
         * edited events.
         */
        override fun getAttributeMap() = mapOf("commentType" to "page")
    }

    internal data class CommentResolvedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override fun getActionName() = "resolved"
        /**
         * The comment type is fixed to "inline" rather than read from the comment.
         */
        override fun getAttributeMap() = mapOf("commentType" to "inline")
    }

    internal data class CommentUnResolvedTrack(
        override val comment: Comment
    ) : CommentTrackEvent(comment) {
        override fun getActionName() = UNRESOLVED
        override fun getAttributeMap() = mapOf("commentType" to "inline")
    }

    /**
     * Two viewed events are equal only when both the comment and the deck size match.
     */
    internal data class CommentViewedTrack(
        override val comment: Comment,
        val total: Int
    ) : CommentTrackEvent(comment) {
        override fun getActionName() = VIEWED
        override fun getAttributeMap() = mapOf(
            "commentType" to comment.getCommentType(),
            ATTR_DECK_SIZE to total
        )
    }

    /**
     * Unlike CommentTrackEvent, the comment itself is the object. Its object type and action name
     * both come from the comment.
     */
    internal data class CommentLikeTrack(
        val comment: Comment
    ) : BaseTrackEvent() {
        override fun getObjectType() = comment.getObjectType()
        override fun getObjectId() = comment.id.toString()

        override fun getActionName() = comment.getActionType()
        override fun getActionSubject() = LIKE
        override fun getActionSubjectId() = null
    }

    internal data class CommentMenuViewedTrack(
        val comment: Comment,
        val editRestrictions: String?,
        val hasEditOption: Boolean
    ) : BaseTrackEvent() {
        override fun getObjectType() = "comment"
        override fun getObjectId() = comment.id.toString()
        override fun getActionName() = VIEWED
        override fun getActionSubject() = COMMENT_MENU
        override fun getActionSubjectId() = null
        /**
         * editRestrictions may be null and is still added under its key, so the map can hold a
         * null value.
         */
        override fun getAttributeMap() = mapOf(
            EDIT_OPTION_DISPLAYED to hasEditOption,
            EDIT_OPTION_RESTRICTIONS to editRestrictions
        )
    }
}
