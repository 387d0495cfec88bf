/*
 * Defines the analytics events sent when buttons around page comments are tapped, as sealed
 * subtypes of UiEvent. ButtonClickEvent fixes the action as "clicked" on a "button" with no tags.
 * CommentUiEvent derives the object type, object id and the commentType/pageType attributes from
 * an optional PageComment. Each concrete event supplies its actionSubjectId from the constants at
 * the bottom, and may extend or replace the inherited attribute map.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.analytics.events

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment

sealed class PageCommentsUiEvents : UiEvent {

    abstract class ButtonClickEvent : BaseUiEvent() {

        override val tags: List<String>
            get() = emptyList()

        override val actionName: String
            get() = "clicked"

        override val actionSubject: String
            get() = "button"
    }

    abstract class CommentUiEvent(open val comment: PageComment? = null) : ButtonClickEvent() {
        /**
         * Kotlin's toString() on a null receiver yields the text "null". So with no comment, both
         * objectType and objectId are reported as "null" rather than left empty.
         */
        override val objectType: String
            get() = comment?.let { it.objectType }.toString()

        override val objectId: String
            get() = comment?.id.toString()

        override val actionSubjectId: String?
            get() = null

        /**
         * The fallbacks apply when the comment, or its own field, is null. An event with no
         * comment therefore reports commentType "page" and pageType ContentType.PAGE.
         */
        override val attributeMap: Map<String, Any?> get() {
            val commentType = (comment?.let { it.commentType } ?: "page")
            val contentType = comment?.let { it.contentType } ?: ContentType.PAGE

            return mapOf(
                "commentType" to commentType,
                "pageType" to contentType
            )
        }
    }

    /**
     * Overriding comment as non-null narrows the open property for these subclasses, while the
     * same value is still passed up so the base getters can read it.
     */
    data class ResolveClickedUiEvent(
        override val comment: PageComment
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String
            get() = ACTION_SUBJECT_RESOLVE
    }

    data class LikeClickedUiEvent(
        override val comment: PageComment
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String
            get() = ACTION_SUBJECT_LIKE
    }

    data class ItemClickedUiEvent(
        override val comment: PageComment
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String
            get() = "listItem"

        /**
         * Replaces the inherited map instead of extending it. No fallbacks are needed, since
         * comment is non-null here. has_table is true when adfBody contains the quoted word
         * "table" in any letter case, so a body holding "Table" in quotes also gives true.
         */
        override val attributeMap: Map<String, Any?> get() {
            return mapOf(
                "commentType" to comment.commentType,
                "pageType" to comment.contentType,
                "has_table" to comment.adfBody.contains("\"table\"", ignoreCase = true)
            )
        }
    }

    /**
     * No comment is passed, so this event gets "null" for objectType and objectId and the default
     * attributes from CommentUiEvent.
     */
    data class CreateCommentUiEvent(
        val hasOneEditor: Boolean
    ) : CommentUiEvent() {
        override val actionSubjectId: String
            get() = ACTION_SUBJECT_CREATE

        override val attributeMap: Map<String, Any?> get() {
            // Map plus Pair builds a new map with the key added, replacing it if already present.
            // With hasOneEditor true this gives commentType "page", pageType PAGE and one-editor
            // true.
            return super.attributeMap +
                Pair(ATTR_ONE_EDITOR, hasOneEditor)
        }
    }

    data class ReplyClickedUiEvent(
        override val comment: PageComment,
        val hasOneEditor: Boolean
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String
            get() = ACTION_SUBJECT_REPLY

        override val attributeMap: Map<String, Any?> get() {
            // Same merge as the create event, but commentType and pageType come from the
            // replied-to comment when that comment holds them.
            return super.attributeMap +
                Pair(ATTR_ONE_EDITOR, hasOneEditor)
        }
    }

    data class EditClickedUiEvent(
        override val comment: PageComment,
        val hasOneEditor: Boolean
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String
            get() = ACTION_SUBJECT_EDIT

        override val attributeMap: Map<String, Any?> get() {
            return super.attributeMap +
                Pair(ATTR_ONE_EDITOR, hasOneEditor)
        }
    }

    data class DeleteClickedUiEvent(
        override val comment: PageComment
    ) : CommentUiEvent(comment) {
        override val actionSubjectId: String
            get() = ACTION_SUBJECT_DELETE
    }

    /**
     * The jump events extend ButtonClickEvent directly, so they carry no comment and report only
     * the counts they are given.
     */
    data class JumpToCommentsClickedUiEvent(
        val pageCommentCount: Int,
        val inlineCommentCount: Int
    ) : ButtonClickEvent() {
        override val actionSubjectId: String
            get() = ACTION_JUMP_TO_COMMENTS

        override val attributeMap: Map<String, Any?> get() {
            return mapOf(
                ATTR_PAGE_COMMENT_COUNT to pageCommentCount,
                ATTR_INLINE_COMMENT_COUNT to inlineCommentCount
            )
        }
    }

    data class JumpToPageCommentsClickedUiEvent(
        val pageCommentCount: Int
    ) : ButtonClickEvent() {
        override val actionSubjectId: String
            get() = ACTION_JUMP_TO_PAGE_COMMENTS

        override val attributeMap: Map<String, Any?> get() {
            return mapOf(
                ATTR_PAGE_COMMENT_COUNT to pageCommentCount
            )
        }
    }

    data class JumpToInlineCommentsClickedUiEvent(
        val inlineCommentCount: Int
    ) : ButtonClickEvent() {
        override val actionSubjectId: String
            get() = ACTION_JUMP_TO_INLINE_COMMENTS

        override val attributeMap: Map<String, Any?> get() {
            return mapOf(
                ATTR_INLINE_COMMENT_COUNT to inlineCommentCount
            )
        }
    }
}

private const val ACTION_SUBJECT_RESOLVE = "resolveComment"

private const val ACTION_SUBJECT_DELETE = "deleteComment"

private const val ACTION_SUBJECT_EDIT = "editComment"

private const val ACTION_SUBJECT_CREATE = "createComment"

private const val ACTION_SUBJECT_REPLY = "replyComment"

private const val ACTION_SUBJECT_LIKE = "likeComment"

const val ACTION_SUBJECT_UNRESOLVE = "unresolveComment"

private const val ACTION_JUMP_TO_COMMENTS = "jumpToComments"

private const val ACTION_JUMP_TO_PAGE_COMMENTS = "jumpToPageComments"

private const val ACTION_JUMP_TO_INLINE_COMMENTS = "jumpToInlineComments"

/**
 * These count keys are shared by the three jump events, so the same attribute name appears
 * whichever jump button was tapped.
 */
const val ATTR_PAGE_COMMENT_COUNT = "pageCommentsCount"

const val ATTR_INLINE_COMMENT_COUNT = "inlineCommentsCount"

const val ATTR_ONE_EDITOR = "one-editor"

const val ATTR_JUMP_TARGET = "jumpTarget"
