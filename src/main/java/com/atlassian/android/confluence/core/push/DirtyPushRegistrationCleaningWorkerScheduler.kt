package com.atlassian.android.confluence.core.push

/**
 * Scheduling unregister worker
 */
interface DirtyPushRegistrationCleaningWorkerScheduler {

    /**
     * Schedules a work that will clean dirty push registrations
     */
    fun scheduleDiryRegistrationCleaningWorker()
}
