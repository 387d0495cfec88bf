package com.atlassian.android.confluence.core.common.internal.account

import okhttp3.Interceptor
import okhttp3.Response

private const val CONTENT_TYPE_HEADER = "Content-Type"
private const val JSON_CONTENT_TYPE = "application/json"

/**
 * Gives requests whose body names no media type the JSON content type that the REST API expects.
 * Requests without a body, or with a content type already set, pass unchanged.
 */
class ContentTypeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        if (body == null || body.contentType() != null || request.header(CONTENT_TYPE_HEADER) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(CONTENT_TYPE_HEADER, JSON_CONTENT_TYPE)
                .build()
        )
    }
}
