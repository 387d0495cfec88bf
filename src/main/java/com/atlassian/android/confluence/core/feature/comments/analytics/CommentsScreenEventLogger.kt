/*
 * Declares screen-view calls for the delete, resolve and edit comment modals.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics

interface CommentsScreenEventLogger {

    fun trackDeleteCommentModal()

    fun trackResolveCommentModal()

    fun trackEditCommentModal()
}
