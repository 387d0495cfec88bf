package com.atlassian.android.confluence.core.common.internal.user.worker

/**
 * Unique WorkManager name that lets each new user context fetch replace the one already queued.
 */
internal const val FETCH_USER_CONTEXT_WORK_NAME =
    "com.atlassian.android.confluence.core.common.internal.user.worker.fetchusercontext"
