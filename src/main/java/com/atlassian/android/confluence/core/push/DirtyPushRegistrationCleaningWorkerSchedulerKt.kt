/*
 * Private constants used when scheduling the cleanup worker: a retry interval, a log tag and a
 * unique work name.
 */
@file:JvmName("DirtyPushRegistrationCleaningWorkerSchedulerKt")

package com.atlassian.android.confluence.core.push

private const val RETRY_UNREGISTER_INTERVAL = 60L
private const val TAG = "PushUnregistrationWorkerScheduler"
private const val CLEANUP_WORKER_NAME = "com.atlassian.android.confluence.core.push.registrationCleanupWorker"
