package com.atlassian.android.confluence.core.feature.feedback

import com.atlassian.android.confluence.core.feature.feedback.commands.FeedbackResult

/**
 * Told the outcome of each feedback send; registered with FeedbackModule.
 */
interface SendFeedbackListener {
    fun onSendCompleted(result: FeedbackResult)
}
