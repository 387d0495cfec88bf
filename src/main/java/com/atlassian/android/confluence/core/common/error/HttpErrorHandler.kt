/*
 * Recognises Retrofit and Apollo HTTP failures, logs a warning and turns each into a generic
 * unexpected-error message that carries the HTTP status code. Any other throwable gives null.
 */
package com.atlassian.android.confluence.core.common.error

import com.apollographql.apollo.exception.ApolloHttpException
import com.atlassian.android.confluence.core.base.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import retrofit2.HttpException

class HttpErrorHandler : ComponentErrorHandler {
    override fun processError(throwable: Throwable, tag: String): ErrorDetails? {
        val code: Int? = when (throwable) {
            is HttpException -> throwable.code()
            is ApolloHttpException -> throwable.code()
            else -> null
        }

        return code?.let { errorCode ->
            Sawyer.safe.w(TAG, throwable, "Received HttpException")
            // For example, an HttpException with code 404 yields NeedsUserMessage with
            // error_unexpected and code 404.
            ErrorDetails.NeedsUserMessage(
                UserMessage.FromResource(R.string.error_unexpected),
                errorCode
            )
        }
    }
}

private const val TAG = "HttpErrorHandler"
