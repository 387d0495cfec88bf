/*
 * Builds the snackbar effect for an error only when its details are ErrorDetails.NeedsUserMessage.
 * Otherwise it returns an empty set, so callers can add the result to their own effect sets.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect

internal object DefaultNeedsUserMessageDelegate : NeedsUserMessageDelegate {

    /**
     * Shows the message carried by the error itself.
     */
    override fun displaySnackbarIfNeeded(errorDetails: ErrorDetails): Set<PageCommentEffect> {
        return (errorDetails as? ErrorDetails.NeedsUserMessage)?.let {
            setOf(ViewPageEffect.DisplaySnackBarError(it.userMessage))
        } ?: emptySet()
    }

    /**
     * Shows the caller's resource message instead of the error's own; the error only decides
     * whether anything is shown.
     */
    override fun displayCustomSnackbarIfNeeded(
        errorDetails: ErrorDetails,
        userMessage: UserMessage.FromResource
    ): Set<PageCommentEffect> =
        if (errorDetails is ErrorDetails.NeedsUserMessage) {
            setOf(
                ViewPageEffect.DisplaySnackBarError(
                    userMessage
                )
            )
        } else {
            emptySet()
        }
}
