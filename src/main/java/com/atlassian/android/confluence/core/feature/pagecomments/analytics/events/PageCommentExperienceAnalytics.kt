/*
 * Picks the analytics discard event to emit when the comment mode is about to change, so an
 * abandoned create, inline create, reply or edit flow is recorded as aborted. The result is a set
 * of effects the caller can merge with its other effects. It is empty when no flow is being left.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.analytics.events

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultCreateCommentDelegate
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultReplyCommentDelegate
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultUpdateCommentDelegate
import com.atlassian.android.confluence.core.feature.pagecomments.updater.createInlineCommentExperienceDiscardEvent

@VisibleForTesting
internal fun getCurrentActionAbortEvent(
    model: PageCommentState,
    nextMode: CommentMode
): Set<PageCommentEffect> = when {
    // This check runs first, so staying in an equal mode emits nothing, even while a flow is open.
    nextMode == model.commentMode -> emptySet()
    model.commentMode is CommentMode.New -> setOf(DefaultCreateCommentDelegate.createCommentExperienceDiscardEvent)
    model.commentMode is CommentMode.NewInlineComment -> setOf(createInlineCommentExperienceDiscardEvent)
    model.commentMode is CommentMode.Reply -> setOf(DefaultReplyCommentDelegate.replyExperienceDiscardEvent)
    model.commentMode is CommentMode.Edit -> setOf(DefaultUpdateCommentDelegate.editCommentDiscardEvent)
    else -> emptySet()
}
