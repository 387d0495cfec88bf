package com.atlassian.android.confluence.core.feature.feedback

/**
 * Told when a feedback setting changes; setting 1 is shake for feedback, with a Boolean value.
 */
interface FeedbackSettingsListener {
    fun onSettingsUpdated(setting: Int, value: Any?)
}
