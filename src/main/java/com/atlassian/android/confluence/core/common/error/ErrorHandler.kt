/*
 * Contract for turning a throwable into handling or error details.
 */
package com.atlassian.android.confluence.core.common.error

interface ErrorHandler {
    fun handle(throwable: Throwable): Boolean
    fun processError(throwable: Throwable, tag: String): ErrorDetails
}
