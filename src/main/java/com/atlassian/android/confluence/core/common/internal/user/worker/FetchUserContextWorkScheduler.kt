package com.atlassian.android.confluence.core.common.internal.user.worker

/**
 * Schedules a background fetch of the user context and returns no result to the caller.
 */
interface FetchUserContextWorkScheduler {

    fun scheduleFetchUserContext()
}
