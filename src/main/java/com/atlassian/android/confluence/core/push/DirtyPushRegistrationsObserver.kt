package com.atlassian.android.confluence.core.push

/**
 * Observes the remaining dirty push registrations and initiates the cleaning of dirty registrations
 */
interface DirtyPushRegistrationsObserver {

    /**
     * Schedules cleaning only when dirty push registrations still remain.
     */
    fun observeDirtyPushRegistrationsAndScheduleCleaningIfNeeded()
}
