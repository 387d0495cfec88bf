package com.atlassian.android.confluence.core.push

/**
 * Schedules and cancels the push registration work.
 */
interface PushRegistrationWorkerScheduler {

    /**
     * Gets site scoped work tag for the push registration worker
     */
    fun getSiteScopedWorkTag(): String

    /**
     * Schedules the push registration worker.
     */
    fun schedulePushRegistrationWorker()

    /**
     * Cancels the push registration worker
     */
    fun cancelPushRegistrationWorker()
}
