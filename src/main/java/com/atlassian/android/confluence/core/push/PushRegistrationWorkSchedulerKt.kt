/*
 * Shared WorkManager settings for push registration and cleanup jobs, such as a network
 * constraint.
 */
@file:JvmName("PushRegistrationWorkSchedulerKt")

package com.atlassian.android.confluence.core.push

import androidx.work.Constraints
import androidx.work.NetworkType

private const val TAG = "PushRegistrationWorkScheduler"

private const val RETRY_UNREGISTER_INTERVAL = 60L

private const val REGISTRATION_WORKER_NAME = "com.atlassian.android.confluence.core.push.registerwork"
private const val CLEANUP_WORKER_NAME = "com.atlassian.android.confluence.core.push.cleanupwork"

/**
 * Work given this constraint waits until the device has a connected network of any type.
 */
internal val requireNetwork = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()
