/*
 * Declares operational start, complete and abort calls keyed by a CommentEvent. It also declares a
 * separate load-completion call that takes a success flag and a comment count instead of an event
 * type.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics

import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentEvent

interface CommentsOperationalEventLogger {

    fun logCommentsExperienceStartEvent(eventType: CommentEvent)

    fun logCommentsExperienceCompleteEvent(eventType: CommentEvent, isSuccess: Boolean, errorMessage: String?)

    fun logCommentsLoadExperienceCompleteEvent(isSuccess: Boolean, commentsCount: Int)

    fun logCommentsExperienceAbortEvent(eventType: CommentEvent)
}
