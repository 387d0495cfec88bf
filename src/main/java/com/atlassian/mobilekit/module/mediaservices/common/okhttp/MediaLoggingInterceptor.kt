/*
 * Passes each request through unchanged, then writes one debug log entry covering the request
 * line, headers and body and the response line, headers and JSON body. The original response is
 * returned. The request body is serialized into an in-memory buffer. The response body is read
 * with peekBody, capped at MAX_BYTES_TO_PEEK, so the caller can still consume it afterwards.
 */
package com.atlassian.mobilekit.module.mediaservices.common.okhttp

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * Interceptor for logging requests/responses
 */
class MediaLoggingInterceptor : Interceptor {

    companion object {
        private val TAG: String = MediaLoggingInterceptor::class.java.simpleName
        /**
         * Upper limit of 1,000,000 bytes for the peeked response body.
         */
        private const val MAX_BYTES_TO_PEEK: Long = 1000000

    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // The request proceeds before anything is read, so logging happens only after a response
        // arrives. An IOException here propagates and nothing is logged.
        val response: Response = chain.proceed(request)

        // Request case only
        val req = request.toString()
        val reqHeaders = request.headers.toString()
        val reqBody = readBody(request)

        // Response case
        val res = response.toString()
        val resHeaders = response.headers.toString()
        val resBody = readBody(response)

        Sawyer.unsafe.d(
            TAG, """
            Request:
            $req
            
            Request Headers:
            $reqHeaders
            $reqBody
            
            Response:
            $res
            
            Response Headers:
            $resHeaders
            $resBody
        """.trimIndent()
        )

        return response
    }

    private fun readBody(request: Request): String {
        if (request.body != null) {
            val buffer = Buffer()
            val newRequest = request.newBuilder().build()
            // Serializes the whole body into memory, and the result is decoded as UTF-8.
            newRequest.body!!.writeTo(buffer)
            return "\nRequest Body:\n${buffer.readUtf8()}"
        }
        return ""
    }

    private fun readBody(response: Response): String {
        // The header must equal "application/json" exactly, so a value such as "application/json;
        // charset=utf-8" produces no body text.
        return if (response.header("content-type") == "application/json" && response.body != null) {
            try {
                "\nResponse Body:\n${response.peekBody(MAX_BYTES_TO_PEEK).string()}"
            } catch (ex: Exception) {
                // Failures are swallowed and yield an empty string, so intercept still returns the
                // response.
                DebugUtils.printExceptionStackTrace(ex)
                ""
            }
        } else ""
    }

}
