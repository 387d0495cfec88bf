package com.atlassian.android.confluence.core.feature.inlinecomments.state

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

sealed class InlineCommentState {
    object Init : InlineCommentState()

    data class LoadingInlineComment(
        val currentMarkerRefIndex: Int,
        val markerRefCount: Int,
        val deepLinkCommentId: Long?
    ) : InlineCommentState()

    object LoadError : InlineCommentState()

    /**
     * @param [currentMarkerRef] The id of the current MarkAnnotation.
     * @param [currentMarkerRefIndex] The index of [currentMarkerRef] in the list of markerRefs on a Page.
     * @param [rootComment] The root comment in the thread.
     * @param [replies] The replied comments for [rootComment].
     */
    data class InlineCommentThread(
        val currentMarkerRef: String,
        val currentMarkerRefIndex: Int,
        val threadCount: Int,
        val rootComment: Comment,
        val replies: List<Comment>,
        val commentEditorShouldBeShown: Boolean = false,
        val pageId: Long,
        val pendingReaction: InlineCommentExternalReaction? = null
    ) : InlineCommentState() {

        /**
         * Built in the class body, so it is left out of equals, hashCode and the copy parameters,
         * but every copy rebuilds it. The root always comes first.
         */
        val comments = listOf(rootComment) + replies

        /**
         * Fields are left out so that printing a thread never shows comment text or ids.
         */
        override fun toString(): String {
            return "InlineCommentThread(\u2588\u2588)"
        }
    }

    /**
     * Wraps the whole thread rather than copying its fields, and likewise hides it from toString.
     */
    data class Resolving(val commentThread: InlineCommentThread) : InlineCommentState() {
        override fun toString(): String {
            return "Resolving(\u2588\u2588)"
        }
    }

    data class UnResolving(val commentThread: InlineCommentThread) : InlineCommentState() {
        override fun toString(): String {
            return "UnResolving(\u2588\u2588)"
        }
    }

    data class Resolved(val commentThread: InlineCommentThread) : InlineCommentState() {
        override fun toString(): String {
            return "Resolved(\u2588\u2588)"
        }
    }
}
