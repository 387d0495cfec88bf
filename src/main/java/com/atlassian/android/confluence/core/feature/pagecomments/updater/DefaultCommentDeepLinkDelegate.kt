/*
 * Handles only the comment deep-link event. When page comments are loaded, the event asks to show
 * comments and the deep link has started, it finds the target comment's position in the loaded
 * list. It then sets a default highlight on that comment and emits effects to scroll to it and
 * hide the app bar. Every other case returns no change.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.PageCommentDeepLinkState
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentsScrollEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.ViewPageEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentHighlight
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentHighlightState
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * Singleton with no state of its own, so each result depends only on the model and event passed
 * in.
 */
object DefaultCommentDeepLinkDelegate : CommentDeepLinkDelegate, NeedsUserMessageDelegate by DefaultNeedsUserMessageDelegate {
    override fun handleDeepLinkEvent(model: PageCommentState, event: ViewPageEvent): Next<PageCommentState, PageCommentEffect> {
        return when (event) {
            is ViewPageEvent.CommentDeepLinked -> handleDeepLink(model, event)
            else -> Next.noChange()
        }
    }

    private fun handleDeepLink(model: PageCommentState, event: ViewPageEvent.CommentDeepLinked): Next<PageCommentState, PageCommentEffect> {
        // Find the index of the deep linked comment, then highlight it and scroll to it.
        val state = model.commentsState

        // All three conditions must hold. If comments are still loading, or the deep link has not
        // started, the event is ignored.
        if (state is CommentListState.LoadComments && event.shouldShowComments && event.commentDeepLinkState is PageCommentDeepLinkState.PageCommentDeepLinkStarted) {
            val commentId = event.commentDeepLinkState.scrollToCommentId
            // Matches by id. If ids repeat, the first match wins.
            val index = state.comments.indexOfFirst { it.id == commentId }

            // For example, with loaded comment ids [10, 20, 30] and a target of 20, index is 1, so
            // ScrollToBottom(1) is emitted. A target of 40 gives -1 and no change.
            if (index != -1) {
                return Next.next(
                    model.copy(
                        commentHighlightState = CommentHighlightState(commentId, CommentHighlight.DEFAULT)
                    ),
                    setOf(
                        CommentsScrollEffect.ScrollToBottom(index),
                        ViewPageEffect.HideAppbar
                    )
                )
            }
        }

        // No state or effect changes, so the deep-link state stays as it was.
        return Next.noChange()
    }
}
