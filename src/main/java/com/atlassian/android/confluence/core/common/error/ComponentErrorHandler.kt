/*
 * Contract that turns a throwable and tag into error details, or null.
 */
package com.atlassian.android.confluence.core.common.error

interface ComponentErrorHandler {
    fun processError(throwable: Throwable, tag: String): ErrorDetails?
}
