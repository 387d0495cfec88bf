/*
 * Signals that a short link could not be expanded, keeping the underlying cause.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

class ShortlinkEvaluationFailedException(
    message: String,
    cause: Throwable?
) : Exception(message, cause)
