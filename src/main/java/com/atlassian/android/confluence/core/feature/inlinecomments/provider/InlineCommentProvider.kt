/*
 * Suspending contract for inline comment work: it maps comment ids to marker references, loads
 * threads by annotation, changes resolved state, and posts replies and new comments.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.provider

import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.ResolveInlineCommentResult
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.mobilekit.module.editor.content.Content

interface InlineCommentProvider {
    suspend fun mapCommentIdToMarkerRef(commentId: Long): String?
    suspend fun filterResolvedInlineComments(annotations: List<String>): List<String>
    suspend fun fetchInlineCommentThread(annotation: String): InlineCommentState.InlineCommentThread
    suspend fun resolveInlineComment(commentId: Long): ResolveInlineCommentResult?
    suspend fun reopenInlineComment(commentId: Long): ResolveInlineCommentResult?
    suspend fun replyInlineComment(parentCommentId: Long, commentBody: Content): Comment
    /**
     * The returned result always carries the new comment id, but its markerRef may be null.
     */
    suspend fun createInlineComment(
        content: String,
        numMatches: Int,
        matchIndex: Int,
        originalSelection: String
    ): CreateInlineCommentResult
}
