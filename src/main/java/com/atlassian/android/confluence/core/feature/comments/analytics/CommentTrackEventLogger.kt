/*
 * Declares the track-event calls for comment lifecycle changes, page comment rendering and menu
 * viewing. In DefaultCommentsEventLogger, each call becomes one track event attributed to the
 * comment view-page screen.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

interface CommentTrackEventLogger {

    fun trackCommentCreated(comment: Comment)

    fun trackCommentEdited(comment: Comment)

    fun trackCommentDeleted(comment: Comment)

    fun trackCommentResolved(comment: Comment)

    fun trackCommentUnResolved(comment: Comment)

    fun trackPageCommentsRendered(pageId: String, count: Int)

    fun trackCommentLiked(comment: Comment)

    fun logCommentMenuClicked(comment: Comment, editRestrictions: String?, hasEditOption: Boolean)
}
