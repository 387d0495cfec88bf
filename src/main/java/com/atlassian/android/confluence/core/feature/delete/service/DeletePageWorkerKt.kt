/*
 * Log tag that DeletePageWorker uses when a delete fails.
 */
@file:JvmName("DeletePageWorkerKt")

package com.atlassian.android.confluence.core.feature.delete.service

internal const val TAG = "DeletePageWorker"
