/*
 * Handles token-deletion outcomes: success writes an info log under the shared tag, and failure
 * reports the throwable as a non-fatal error.
 */
@file:JvmName("FcmTokenProviderKt")

package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "FcmTokenProvider"

internal fun deleteTokenSucceeded() {
    Sawyer.unsafe.i(TAG, "Delete token succeeded:")
}

fun deleteTokenFailed(throwable: Throwable) {
    throwable.reportNonFatalError()
}
