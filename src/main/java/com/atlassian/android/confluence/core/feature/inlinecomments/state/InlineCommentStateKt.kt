/*
 * Gives the same thread helpers under the JVM class name InlineCommentStateKt. They toggle likes
 * by copy on InlineCommentThread, turn InlineCommentThreadQuery data into Comment objects for a
 * base URL, and look up a marker ref among MarkAnnotations by id.
 */
@file:JvmName("InlineCommentStateKt")

package com.atlassian.android.confluence.core.feature.inlinecomments.state

import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentThreadQuery
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.getPresentableComment
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import okhttp3.HttpUrl

/**
 * A root-id match toggles only the root. Otherwise every reply with the id is toggled, and no
 * match gives back an equal copy.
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
 * A liked comment with likeCount 5 becomes unliked with 4, and an unliked comment with 5 becomes
 * liked with 6.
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
 * Uses only the first non-null node's replies, without the root comment. A null anywhere along the
 * chain gives an empty list.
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
    return fragments.adfComment.getPresentableComment(baseUrl, replies.isNotEmpty())
}

/**
 * Gives -1 when no annotation's id matches, and the first index when several do.
 */
fun List<MarkAnnotation>.indexOfMarkerRef(markerRef: String): Int {
    return indexOf(firstOrNull { it.id == markerRef })
}

fun List<MarkAnnotation>.markAnnotationForMarkerRef(markerRef: String): MarkAnnotation? {
    return firstOrNull { it.id == markerRef }
}
