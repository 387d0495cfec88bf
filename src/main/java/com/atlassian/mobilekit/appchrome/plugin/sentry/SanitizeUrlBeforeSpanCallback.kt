/*
 * Adjusts the spans that Sentry's OkHttp interceptor creates for HTTP requests. Requests to a
 * "graphql" endpoint lose their span, and every other span gets the method and the sanitized URL
 * as its description.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import io.sentry.ISpan
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Before span callback that sanitizes urls.
 */
class SanitizeUrlBeforeSpanCallback(
    private val urlSanitizer: UrlSanitizer
) : SentryOkHttpInterceptor.BeforeSpanCallback {
    override fun execute(span: ISpan, request: Request, response: Response?): ISpan? {
        // Returning null drops the span. A URL ending in "/graphql/" has an empty last segment, so
        // it does not match here.
        if (request.url.pathSegments.lastOrNull() == "graphql") {
            // do not log the access of `graphql` endpoint
            return null
        }

        val url = request.url.toString()
        val sanitizedUrl = urlSanitizer.sanitize(url)

        // For example: "GET " followed by the sanitized URL.
        span.description = "${request.method} $sanitizedUrl"
        return span
    }
}
