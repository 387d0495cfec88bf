/*
 * Defines the analytics track events raised by the page comment feature. Each event supplies the
 * action, subject, object and attribute map that a TrackEvent reports. The like events extend
 * ContentEvent. The create, reply, edit, delete and resolve events extend CommentTrackEvent, which
 * fixes the subject to comment and the object to the page. The menu and jump events extend
 * BaseTrackEvent directly. Attribute maps written as getters are rebuilt on each read, and those
 * assigned with = are built once.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.analytics.events

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent
import com.atlassian.android.confluence.core.common.analytics.LikeSource
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.RendererType
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import java.util.Locale

/*
Value constants
 */

// Action keys
private const val JUMPED_TO = "jumpedTo"

/**
 * Acts only as a namespace: none of the nested classes extends it, so a when over its subtypes
 * does not cover these events.
 */
sealed class PageCommentsTrackEvents : TrackEvent {

    /**
     * Base for the two like events, which set their object, action and attribute fields
     * themselves.
     */
    abstract class ContentEvent : TrackEvent {
        override val containerType: String
            get() = TODO()
        override val containerId: String
            get() = TODO()
    }

    /**
     * Open so that subclasses can redeclare pageId and commentId as data class properties. Every
     * subclass replaces the empty actionName.
     */
    open class CommentTrackEvent(
        open val pageId: String,
        open val commentId: String
    ) : BaseTrackEvent() {
        override val actionSubjectId: String
            get() = commentId
        override val actionName: String
            get() = ""
        override val actionSubject: String
            get() = "comment"
        override val objectType: String
            get() = "page"
        override val objectId: String
            get() = pageId
    }

    data class PageLikedTrackEvent(
        val pageId: Long,
        val contentType: ContentType,
        val likeRequest: LikeRequest,
        val rendererType: RendererType
    ) : ContentEvent() {

        override val objectType = "page"
        override val objectId = pageId.toString()
        /**
         * Set once at construction: REQUESTING_LIKE gives created, and any other request gives
         * deleted.
         */
        override val actionName = if (likeRequest == LikeRequest.REQUESTING_LIKE) {
            "created"
        } else {
            "deleted"
        }
        override val actionSubject = "like"
        override val actionSubjectId: String?
            get() = null
        override val tags: List<String> = emptyList()

        /**
         * pageType lowercases the ContentType name with Locale.ROOT, as the model file's
         * contentType does. source is always the comments like source.
         */
        override val attributeMap
            get() = hashMapOf(
                "pageType" to contentType.name.lowercase(Locale.ROOT),
                "renderer" to rendererType.value,
                "source" to LikeSource.COMMENTS.value
            )
    }

    /**
     * Every field is read from the comment when the event is built. actionName uses the liked flag
     * at that moment, so a comment that is not liked reports created.
     */
    data class CommentLikedTrackEvent(
        val comment: PageComment
    ) : ContentEvent() {

        override val attributeMap: Map<String, Any?> = emptyMap()
        override val tags: List<String> = emptyList()

        override val objectType = comment.objectType
        override val objectId = comment.id.toString()
        override val actionName = comment.actionType
        override val actionSubject = "like"
        override val actionSubjectId: String?
            get() = null
    }

    /**
     * A new top-level comment, so parentCommentId is sent as an explicit null. commentType
     * defaults to page.
     */
    data class CommentCreatedTrack(
        override val pageId: String,
        override val commentId: String,
        val commentType: String = "page",
        val hasOneEditor: Boolean
    ) : CommentTrackEvent(pageId, commentId) {
        override val actionName: String
            get() = "created"
        override val attributeMap: Map<String, Any?>?
            get() = mapOf(
                "commentType" to commentType,
                "parentCommentId" to null,
                "one-editor" to hasOneEditor
            )
    }

    /**
     * The reply's type follows its parent: an inline parent gives inline, otherwise page. The
     * parent's id goes in parentCommentId.
     */
    data class CommentReplyCreatedTrack(
        override val pageId: String,
        val parentComment: PageComment,
        override val commentId: String,
        val hasOneEditor: Boolean
    ) : CommentTrackEvent(pageId, commentId) {

        override val actionName: String
            get() = "created"

        override val attributeMap: Map<String, Any?>?
            get() = mapOf(
                "commentType" to parentComment.commentType,
                "parentCommentId" to parentComment.id,
                "one-editor" to hasOneEditor
            )
    }

    /**
     * The commentId for the superclass is taken from comment.id, so callers pass only the comment.
     * parentCommentId carries comment.parentId, which may differ from the id.
     */
    data class CommentEditedTrack(
        override val pageId: String,
        val comment: PageComment,
        val hasOneEditor: Boolean
    ) : CommentTrackEvent(
        pageId,
        commentId = comment.id.toString()
    ) {

        override val actionName: String
            get() = "updated"

        override val attributeMap: Map<String, Any?>?
            get() = mapOf(
                "commentType" to comment.commentType,
                "parentCommentId" to comment.parentId,
                "one-editor" to hasOneEditor
            )
    }

    data class CommentDeletedTrack(
        override val pageId: String,
        override val commentId: String
    ) : CommentTrackEvent(pageId, commentId) {
        override val actionName: String
            get() = "deleted"
        /**
         * Deletes always report commentType page, whatever the comment was.
         */
        override val attributeMap: Map<String, Any?>?
            get() = mapOf(
                "commentType" to "page"
            )
    }

    data class CommentResolvedTrack(
        override val pageId: String,
        override val commentId: String
    ) : CommentTrackEvent(pageId, commentId) {
        override val actionName: String
            get() = "resolved"
        /**
         * Resolves always report commentType inline.
         */
        override val attributeMap: Map<String, Any?>?
            get() = mapOf(
                "commentType" to "inline"
            )
    }

    /**
     * Here the comment, not the page, is the object. editRestrictions may be null and is still put
     * in the map.
     */
    data class CommentMenuViewedTrack(
        val comment: PageComment,
        val editRestrictions: String?,
        val hasEditOption: Boolean
    ) : BaseTrackEvent() {
        override val actionName: String
            get() = "viewed"
        override val actionSubject: String
            get() = "commentMenu"
        override val actionSubjectId: String?
            get() = null
        override val objectType: String
            get() = "comment"
        override val objectId: String
            get() = comment.id.toString()
        override val attributeMap: Map<String, Any?>?
            get() = mapOf(
                "editOptionDisplayed" to hasEditOption,
                "editRestrictions" to editRestrictions
            )
    }

    /**
     * Both jump events send the same two counts and differ only in actionSubjectId, inlineComment
     * or pageComment. They set no object fields of their own.
     */
    data class JumpToInlineCommentTrackEvent(
        val pageCommentCount: Int,
        val inlineCommentCount: Int
    ) : BaseTrackEvent() {

        override val actionName = "jumpedTo"
        override val actionSubject = "comment"
        override val actionSubjectId = "inlineComment"
        override val attributeMap: Map<String, Any?>?
            get() = mapOf(
                "pageCommentsCount" to pageCommentCount,
                "inlineCommentsCount" to inlineCommentCount
            )
    }

    data class JumpToPageCommentTrackEvent(
        val pageCommentCount: Int,
        val inlineCommentCount: Int
    ) : BaseTrackEvent() {
        override val actionName = "jumpedTo"
        override val actionSubject = "comment"
        override val actionSubjectId = "pageComment"
        /**
         * Built once at construction rather than on each read as in the inline variant. The result
         * is the same, because both counts are vals.
         */
        override val attributeMap = mapOf(
            "pageCommentsCount" to pageCommentCount,
            "inlineCommentsCount" to inlineCommentCount
        )
    }
}
