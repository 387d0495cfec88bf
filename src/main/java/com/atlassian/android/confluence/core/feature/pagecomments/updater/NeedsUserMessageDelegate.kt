/*
 * Declares helpers that turn error details into snackbar effects for the comments screen.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect

interface NeedsUserMessageDelegate {

    /**
     * Returns effects as a set so callers can add them to their own effect set with plus.
     */
    fun displaySnackbarIfNeeded(errorDetails: ErrorDetails): Set<PageCommentEffect>

    /**
     * Same as displaySnackbarIfNeeded, but the message text is supplied by the caller as a
     * resource.
     */
    fun displayCustomSnackbarIfNeeded(errorDetails: ErrorDetails, userMessage: UserMessage.FromResource): Set<PageCommentEffect>
}
