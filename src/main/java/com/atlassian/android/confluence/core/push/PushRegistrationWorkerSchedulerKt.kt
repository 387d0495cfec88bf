/*
 * Holds file-private constants naming the registration worker and its logging tag.
 */
package com.atlassian.android.confluence.core.push

private const val REGISTRATION_WORKER_NAME = "com.atlassian.android.confluence.core.push.registrationWorker"

/**
 * Logging tag
 */
private const val TAG = "PushRegistrationWorkerScheduler"
