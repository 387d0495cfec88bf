/*
 * Defines the analytics events sent when a user taps comment controls: each reports a click on a
 * button, with an action subject id naming the action. The open base CommentUiEvent derives object
 * type, object id and attributes from an optional comment and falls back to page defaults. The
 * data subclasses fix the subject id, and some add a one-editor flag to the base attributes. Item
 * clicks build their own attribute set with a table flag instead.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics.events

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.comments.analytics.commentType
import com.atlassian.android.confluence.core.feature.comments.analytics.contentType
import com.atlassian.android.confluence.core.feature.comments.analytics.objectType
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.content.hasType

/**
 * ui interaction events related to comments
 */
sealed class CommentsUiEvents : UiEvent {
    /**
     * The comment is null only for creation; subclasses pass a non-null one up and override the
     * property, so data class equality includes it.
     */
    open class CommentUiEvent(
        open val comment: Comment? = null
    ) : BaseUiEvent() {
        override val tags: List<String> = listOf()
        override val actionName: String = "clicked"
        override val actionSubject: String = "button"

        /**
         * With no comment the safe call yields null, and toString turns it into the text "null"
         * rather than throwing.
         */
        override val objectType: String
            get() =
                comment
                    ?.let { it.objectType }
                    .toString()

        override val objectId: String
            get() =
                comment
                    ?.let { it.id }
                    .toString()

        /**
         * Each value falls back separately when the lookup gives null, so a create event reports
         * commentType "page" and pageType ContentType.PAGE.
         */
        override val attributeMap: Map<String, Any?>
            get() {
                val commentType = comment
                    ?.let { it.commentType }
                    ?: "page"
                val pageType = comment
                    ?.let { it.contentType }
                    ?: ContentType.PAGE
                return mapOf(
                    "commentType" to commentType,
                    "pageType" to pageType
                )
            }

        override val actionSubjectId: String? = null
    }

    /**
     * No comment is passed, so the base map gives the page defaults; with hasOneEditor true the
     * result is commentType "page", pageType PAGE, one-editor true.
     */
    data class CreateCommentUiEvent(
        val hasOneEditor: Boolean
    ) : CommentUiEvent() {
        override val attributeMap: Map<String, Any?>
            get() = super.attributeMap + ("one-editor" to hasOneEditor)
        override val actionSubjectId: String? = ACTION_SUBJECT_CREATE
    }

    /**
     * Like, delete, resolve and unresolve differ only in actionSubjectId and keep the base
     * attributes unchanged.
     */
    data class LikeClickedUiEvent(
        override val comment: Comment
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String? = ACTION_SUBJECT_LIKE
    }

    data class DeleteClickedUiEvent(
        override val comment: Comment
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String? = ACTION_SUBJECT_DELETE
    }

    data class UnResolveClickedUiEvent(
        override val comment: Comment
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String? = ACTION_SUBJECT_UNRESOLVE
    }

    data class ResolveClickedUiEvent(
        override val comment: Comment
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String? = ACTION_SUBJECT_RESOLVE
    }

    data class EditClickedUiEvent(
        override val comment: Comment,
        val hasOneEditor: Boolean
    ) : CommentUiEvent(comment) {
        override val attributeMap: Map<String, Any?>
            get() = super.attributeMap + ("one-editor" to hasOneEditor)
        override val actionSubjectId: String? = ACTION_SUBJECT_EDIT
    }

    data class ReplyClickedUiEvent(
        override val comment: Comment,
        val hasOneEditor: Boolean
    ) : CommentUiEvent(comment) {
        override val attributeMap: Map<String, Any?>
            get() = super.attributeMap + ("one-editor" to hasOneEditor)
        override val actionSubjectId: String? = ACTION_SUBJECT_REPLY
    }

    data class ItemClickedUiEvent(
        override val comment: Comment
    ) : CommentUiEvent(comment) {

        /**
         * Replaces the base map rather than extending it; the comment is non-null, so no defaults
         * are needed, and has_table is true when the body contains a table node.
         */
        override val attributeMap: Map<String, Any?>
            get() =
                mapOf(
                    "commentType" to comment.commentType,
                    "pageType" to comment.contentType,
                    "has_table" to comment.adfBody.hasType(Type.TABLE)
                )

        /**
         * The subject id becomes "listItem", while actionSubject stays "button" from the base.
         */
        override val actionSubjectId: String = "listItem"
    }
}

/**
 * Values reported as actionSubjectId, one per subclass except item clicks.
 */
const val ACTION_SUBJECT_CREATE = "createComment"
const val ACTION_SUBJECT_EDIT = "editComment"
const val ACTION_SUBJECT_REPLY = "replyComment"
const val ACTION_SUBJECT_DELETE = "deleteComment"
const val ACTION_SUBJECT_RESOLVE = "resolveComment"
const val ACTION_SUBJECT_UNRESOLVE = "unresolveComment"
const val ACTION_SUBJECT_LIKE = "likeComment"
