/*
 * FCMTokenFetchFailure case that carries an arbitrary Exception as e.
 */
package com.atlassian.android.confluence.core.push.provider

data class UnknownExceptionWhileLoadingToken(
        val e: Exception
) : FCMTokenFetchFailure()
