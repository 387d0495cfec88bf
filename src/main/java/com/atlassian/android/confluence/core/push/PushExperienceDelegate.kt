package com.atlassian.android.confluence.core.push

/**
 * Abstraction for pushing analytics entries about push notification experience
 */
interface PushExperienceDelegate {
    /**
     * Log when a push was received
     */
    fun logPushReceivedExperienceStart()

    /**
     * Log push received successfully
     */
    fun logPushReceivedExperienceSuccess()

    /**
     * Log push received failed
     */
    fun logPushReceivedExperienceFailed(error: Throwable)

    /**
     * Log push received aborted
     */
    fun logPushReceivedExperienceAbort(reason: String)

    /**
     * Log push opened
     */
    fun logPushOpenedExperienceStart()
}
