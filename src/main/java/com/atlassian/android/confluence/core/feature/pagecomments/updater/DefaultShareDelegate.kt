/*
 * Handles page sharing without ever changing PageCommentState. A share request dispatches the
 * SharePage effect. The sheet-opened event is accepted and produces nothing. A failure passes its
 * ErrorDetails to the shared snackbar helper, and the effects dispatched are whatever that helper
 * returns.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageShareEvent
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

object DefaultShareDelegate : ShareDelegate, NeedsUserMessageDelegate {

    override fun handleShareEvent(model: PageCommentState, event: PageShareEvent): Next<PageCommentState, PageCommentEffect> {
        // The two object cases match by equality and PageShareFailed matches by type, because only
        // the failure case carries data.
        return when (event) {
            PageShareEvent.PageShareRequested -> handleShareRequested()
            PageShareEvent.PageShareSheetOpened -> handleShareSheetOpened()
            is PageShareEvent.PageShareFailed -> handleShareFailed(event)
        }
    }

    private fun handleShareRequested(): Next<PageCommentState, PageCommentEffect> {
        return Next.dispatch(
            setOf(
                PageCommentEffect.SharePage
            )
        )
    }

    /**
     * This event is acknowledged but produces no state change and no effects.
     */
    private fun handleShareSheetOpened(): Next<PageCommentState, PageCommentEffect> {
        return Next.noChange()
    }

    /**
     * The helper's returned set is dispatched as it is, so this delegate decides nothing about
     * whether a snackbar is shown.
     */
    private fun handleShareFailed(event: PageShareEvent.PageShareFailed): Next<PageCommentState, PageCommentEffect> {
        return Next.dispatch(
            displaySnackbarIfNeeded(event.errorDetails)
        )
    }

    /**
     * Both snackbar methods forward to DefaultNeedsUserMessageDelegate so that sharing errors are
     * presented the same way as other comment errors.
     */
    override fun displayCustomSnackbarIfNeeded(
        errorDetails: ErrorDetails,
        userMessage: UserMessage.FromResource
    ): Set<PageCommentEffect> {
        return DefaultNeedsUserMessageDelegate.displayCustomSnackbarIfNeeded(errorDetails, userMessage)
    }

    override fun displaySnackbarIfNeeded(
        errorDetails: ErrorDetails
    ): Set<PageCommentEffect> {
        return DefaultNeedsUserMessageDelegate.displaySnackbarIfNeeded(errorDetails)
    }
}
