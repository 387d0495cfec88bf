/*
 * Applies comment reaction events to the page comment state in a Mobius update step, returning a
 * Next that holds a new model and any effects. Each event is routed by type to a handler, and both
 * handlers go through a shared guard. The guard proceeds only when comments are loaded and the
 * looked-up index passes its range check; otherwise it returns noChange. The handlers then rebuild
 * the comment list, replacing the comment with the matching id so that it either carries the
 * picked emoji as its external reaction or has that reaction cleared.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentsScrollEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentReactionEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentReactionEvent.ExternalEmojiPicked
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentReactionEvent.ExternalReactionConsumed
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageCommentExternalReaction
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.pagecomments.state.commentIndex
import com.spotify.mobius.Next
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange

/**
 * Handler for all page comment reaction updates
 */
object DefaultPageCommentReactionEventDelegate : PageCommentReactionEventDelegate {
    /**
     * The when has no else branch, so it must cover every CommentReactionEvent subtype, and a new
     * subtype needs a branch here.
     */
    override fun handleReactionEvent(
        model: PageCommentState,
        event: CommentReactionEvent
    ): Next<PageCommentState, PageCommentEffect> = when (event) {
        is ExternalReactionConsumed -> handleExternalReactionConsumed(model, event)
        is ExternalEmojiPicked -> handleExternalEmojiPicked(model, event)
    }

    private fun handleExternalEmojiPicked(
        model: PageCommentState,
        event: ExternalEmojiPicked
    ): Next<PageCommentState, PageCommentEffect> {
        // The comment passed in already has its external reaction cleared; this copy replaces it
        // with the picked emoji's id and drawable.
        return updateStateIfCommentFound(model, event.commentId) { commentsState, foundComment ->
            val updatedComment = foundComment.copy(
                externalReaction = PageCommentExternalReaction(
                    event.emoji.id,
                    event.emoji.drawable
                )
            )

            // Comments are matched by id, so every entry with that id is replaced, and the result
            // is wrapped again as LoadComments.
            var newModel =
                model.copy(commentsState = CommentListState.LoadComments(commentsState.comments.map {
                    if (it.id == updatedComment.id) updatedComment else it
                }))

            // The index comes from the model before the update, but the map keeps the list order,
            // so it still points at the same comment.
            val commentIndex = model.commentIndex(event.commentId)
            next<PageCommentState, PageCommentEffect>(
                newModel,
                setOf(CommentsScrollEffect.ScrollToComment(commentIndex, false))
            )
        }
    }

    private fun handleExternalReactionConsumed(
        model: PageCommentState,
        event: ExternalReactionConsumed
    ): Next<PageCommentState, PageCommentEffect> {

        // Emits no effects, so clearing a consumed reaction never scrolls the list.
        return updateStateIfCommentFound(model, event.commentId) { commentsState, foundComment ->
            val updatedComment = foundComment.copy(externalReaction = null)
            next<PageCommentState, PageCommentEffect>(
                model.copy(commentsState = CommentListState.LoadComments(commentsState.comments.map {
                    if (it.id == updatedComment.id) updatedComment else it
                }))
            )
        }
    }

    private fun updateStateIfCommentFound(
        model: PageCommentState,
        commentId: Long,
        newStateProvider: (CommentListState.LoadComments, PageComment) -> Next<PageCommentState, PageCommentEffect>
    ): Next<PageCommentState, PageCommentEffect> {
        val commentsState = model.commentsState

        // Only LoadComments carries a comment list; any other list state gives noChange.
        return if (commentsState is CommentListState.LoadComments) {
            val index = model.commentIndex(commentId)

            // A negative index gives noChange, as does an index greater than commentsCount.
            if (index < 0 || model.commentsCount < index) {
                noChange<PageCommentState, PageCommentEffect>()
            } else {
                // The provider receives this copy with externalReaction set to null, not the
                // stored comment itself.
                val clearedComment = commentsState.comments[index].copy(externalReaction = null)
                newStateProvider(commentsState, clearedComment)
            }
        } else {
            noChange<PageCommentState, PageCommentEffect>()
        }
    }
}
