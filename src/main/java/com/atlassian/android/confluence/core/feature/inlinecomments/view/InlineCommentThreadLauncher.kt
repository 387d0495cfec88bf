/*
 * Contract for showing an inline comment thread identified by its marker reference.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

interface InlineCommentThreadLauncher {
    fun showInlineCommentThread(markerRef: String, currentIndex: Int, commentsCount: Int, commentId: Long?)
}
