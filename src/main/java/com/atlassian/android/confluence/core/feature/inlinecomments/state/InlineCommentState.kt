/*
 * Models the inline comment panel as a sealed set of states: Init, loading, load error, a loaded
 * thread, and the resolve and unresolve transitions. Resolving, UnResolving and Resolved each wrap
 * the InlineCommentThread they act on. Top-level helpers build new immutable threads by copy when
 * a like is toggled on the root or on a reply. Other helpers turn a thread query result into
 * Comment objects against a base URL, and find a marker ref in a page's MarkAnnotation list by id.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.state

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentThreadQuery
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.getPresentableComment
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import okhttp3.HttpUrl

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
         * Built from the constructor values, and copy() makes a new instance, so it stays in step
         * with rootComment and replies. Because it is declared in the class body, it is not part
         * of equals or hashCode.
         */
        val comments = listOf(rootComment) + replies

        /**
         * Overridden so that logging a state prints a fixed text instead of the comment fields
         * that the generated data class toString would include.
         */
        override fun toString(): String {
            return "InlineCommentThread(\u2588\u2588)"
        }
    }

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

/**
 * The root id is checked first, and on a match only the root is toggled while replies stay as they
 * are. Otherwise every reply with that id is toggled. An id that matches nothing gives back an
 * equal copy.
 */
fun InlineCommentState.InlineCommentThread.withToggledLikeStatusFor(commentId: Long): InlineCommentState.InlineCommentThread {
    return if (rootComment.id == commentId) {
        copy(
            rootComment = rootComment.withToggledLikeStatus()
        )
    } else {
        copy(
            replies = replies.withToggledLikeStatusFor(commentId)
        )
    }
}

private fun List<Comment>.withToggledLikeStatusFor(commentId: Long): List<Comment> {
    return map { comment ->
        if (comment.id == commentId) {
            comment.withToggledLikeStatus()
        } else {
            comment
        }
    }
}

/**
 * Flips liked and moves likeCount one step with it. A liked comment with 3 likes becomes unliked
 * with 2, and an unliked comment with 3 becomes liked with 4.
 */
private fun Comment.withToggledLikeStatus(): Comment {
    return if (liked) {
        copy(
            likeCount = likeCount - 1,
            liked = false
        )
    } else {
        copy(
            likeCount = likeCount + 1,
            liked = true
        )
    }
}

/**
 * Reads only the first non-null node's replies and drops null entries. The root comment itself is
 * not included, and a null anywhere along the chain gives an empty list.
 */
fun InlineCommentThreadQuery.Data.toCommentThread(baseUrl: HttpUrl): List<Comment> {
    return comments
        ?.nodes
        ?.filterNotNull()
        ?.firstOrNull()
        ?.replies
        ?.filterNotNull()
        ?.map { it.toComment(baseUrl) }
        ?: emptyList()
}

fun InlineCommentThreadQuery.Reply.toComment(baseUrl: HttpUrl): Comment {
    return fragments.adfComment.getPresentableComment(baseUrl)
}

fun InlineCommentThreadQuery.Node.toRootComment(baseUrl: HttpUrl): Comment {
    // Unlike reply conversion, this tells getPresentableComment whether the node has replies.
    return fragments.adfComment.getPresentableComment(baseUrl, replies.isNotEmpty())
}

/**
 * Returns -1 when no annotation has the id, because indexOf finds nothing for the null that
 * firstOrNull returns. When ids repeat, the first match wins.
 */
fun List<MarkAnnotation>.indexOfMarkerRef(markerRef: String): Int {
    return indexOf(firstOrNull { it.id == markerRef })
}

fun List<MarkAnnotation>.markAnnotationForMarkerRef(markerRef: String): MarkAnnotation? {
    return firstOrNull { it.id == markerRef }
}
