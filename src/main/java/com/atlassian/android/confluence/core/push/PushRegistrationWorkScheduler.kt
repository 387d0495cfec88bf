/*
 * Operations for scheduling, cleaning up and cancelling push registration work.
 */
package com.atlassian.android.confluence.core.push

interface PushRegistrationWorkScheduler {
    fun schedulePushRegistrationWork()
    fun scheduleCleanupPushRegistrationWork()
    fun cancelPushRegistration()
}
