package com.atlassian.android.confluence.core.feature.feedback.commands

/**
 * Feedback sending operation feedback results
 */
sealed class FeedbackResult {
    object Success : FeedbackResult()

    /**
     * Holds the exception from posting, including expected network errors.
     */
    data class Failed(val throwable: Throwable) : FeedbackResult()
}
