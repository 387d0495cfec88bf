/*
 * Interceptor that passes requests through unchanged. It logs any NoSuchElementException thrown
 * from the rest of the chain and converts it into ChainFailedWithNoSuchElementException.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.IOException
import java.util.NoSuchElementException
import okhttp3.Interceptor
import okhttp3.Response

class NoSuchElementExceptionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (exception: NoSuchElementException) {
            Sawyer.safe.wtf(
                TAG,
                exception,
                "Encountered NoSuchElementException, rethrowing as a IOException"
            )

            // Rethrowing as an IOException matches the @Throws contract, so callers handling I/O
            // failures also catch it, and the original stays as the cause.
            throw ChainFailedWithNoSuchElementException(exception)
        }
    }

    companion object {
        private const val TAG = "NoSuchElementExceptionInterceptor"
    }
}
