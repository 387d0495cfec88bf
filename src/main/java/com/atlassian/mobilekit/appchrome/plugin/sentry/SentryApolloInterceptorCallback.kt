/*
 * Wraps an Apollo interceptor callback so that each GraphQL call's outcome is reported to Sentry,
 * then passed on unchanged to the wrapped callback. A response carrying both HTTP and parsed data
 * yields a breadcrumb with body sizes and any GraphQL errors, and the optional span finishes with
 * a status taken from the HTTP code. A response lacking either part, or a failure, finishes the
 * span with UNKNOWN_ERROR.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor.CallBack
import com.apollographql.apollo.interceptor.ApolloInterceptor.FetchSourceType
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorResponse
import io.sentry.Breadcrumb
import io.sentry.IHub
import io.sentry.ISpan
import io.sentry.SpanStatus
import okhttp3.Response
import com.apollographql.apollo.api.Response as ApolloResponse

internal class SentryApolloInterceptorCallback(
    private val hub: IHub,
    private val operationDescription: String,
    private val span: ISpan?,
    private val callBack: CallBack,
) : CallBack {
    override fun onResponse(response: InterceptorResponse) {
        val httpResponse = response.httpResponse.orNull()
        val parsedResponse = response.parsedResponse.orNull()
        // Sizes and status code come from the HTTP response and errors from the parsed one, so a
        // missing half is logged as unprocessable.
        if (httpResponse != null && parsedResponse != null) {
            httpResponse.processResponse(parsedResponse)
        } else {
            handleMissingHttpResponse()
        }
        // Delegation comes after reporting, so the span is already finished when downstream code
        // sees the response.
        callBack.onResponse(response)
    }

    private fun Response.processResponse(apolloResponse: ApolloResponse<*>) {
        val breadcrumb = Breadcrumb(operationDescription)

        request.body?.contentLength().ifHasValidLength {
            breadcrumb.setData("requestBodySize", it)
        }

        body?.contentLength().ifHasValidLength {
            breadcrumb.setData("responseBodySize", it)
        }

        if (apolloResponse.hasErrors()) {
            // All errors collapse into one comma-separated string, so the span tag and breadcrumb
            // carry identical text.
            val errors =
                apolloResponse.errors.orEmpty().joinToString { "Error(message=${it.message}, customAttributes=${it.customAttributes})" }
            span?.setTag("errors", errors)
            breadcrumb.setData("errors", errors)
        }

        // Only the HTTP code decides the status: a 200 with GraphQL errors still finishes OK, a
        // 404 maps to NOT_FOUND, and unmapped codes become UNKNOWN_ERROR.
        span?.finish(SpanStatus.fromHttpStatusCode(code, SpanStatus.UNKNOWN_ERROR))
        hub.addBreadcrumb(breadcrumb)
    }

    private fun handleMissingHttpResponse() {
        hub.addBreadcrumb(
            Breadcrumb(operationDescription).apply {
                setData("error", "Unable to process response")
            },
        )
        span?.finish(SpanStatus.UNKNOWN_ERROR)
    }

    override fun onFetch(sourceType: FetchSourceType) {
        callBack.onFetch(sourceType)
    }

    override fun onFailure(e: ApolloException) {
        // The exception is attached before finishing so it is recorded with the span.
        span?.throwable = e
        span?.finish(SpanStatus.UNKNOWN_ERROR)
        callBack.onFailure(e)
    }

    override fun onCompleted() {
        callBack.onCompleted()
    }

    private fun Long?.ifHasValidLength(action: (Long) -> Unit) {
        // the length can be null or -1 when it is unknown
        if (this != null && this != -1L) action(this)
    }
}
