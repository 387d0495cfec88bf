/*
 * Sits in the Apollo interceptor chain, passing each request on and relaying every callback from
 * the rest of the chain unchanged to the caller's callback. When a response arrives with a parsed
 * body that has GraphQL errors, it first logs an error and records a Sawyer breadcrumb. The
 * breadcrumb names the operation, the x-request-id of the HTTP response and each error's text
 * under its index.
 */
package com.atlassian.android.confluence.core.external.graphql

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptor.CallBack
import com.apollographql.apollo.interceptor.ApolloInterceptor.FetchSourceType
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorRequest
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorResponse
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.Executor
import com.apollographql.apollo.api.Error as ResponseError

private const val TAG = "ApolloBreadcrumbInterceptor"

/**
 * Falls back to "--NA--" both when there is no HTTP response and when the header is missing, so
 * the log text always has an id.
 */
internal fun InterceptorResponse.requestId() =
    httpResponse
        .map { it.header("x-request-id") ?: "--NA--" }
        .or("--NA--")

/**
 * Interceptor to add Sawyer breadcrumbs when an apollo request returns GraphQL errors
 */
class ApolloBreadcrumbInterceptor : ApolloInterceptor {
    var disposed = false

    override fun interceptAsync(
        request: InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: CallBack
    ) {
        chain.proceedAsync(
            request,
            dispatcher,
            object : CallBack {
                override fun onResponse(response: InterceptorResponse) {
                    // Responses without a parsed body or without errors skip logging; error
                    // entries that are not ResponseError instances are dropped, and a null list
                    // becomes empty.
                    response.parsedResponse.orNull()?.takeIf { it.hasErrors() }?.let {
                        addErrorBreadcrumb(
                            operationName = request.operation.name().name(),
                            requestId = response.requestId(),
                            errors = it.errors?.filterIsInstance<ResponseError>() ?: emptyList()
                        )
                    }
                    // Runs after the breadcrumb, so the breadcrumb is recorded before the caller
                    // sees the response.
                    callBack.onResponse(response)
                }

                override fun onFetch(sourceType: FetchSourceType) {
                    callBack.onFetch(sourceType)
                }

                override fun onFailure(e: ApolloException) {
                    callBack.onFailure(e)
                }

                override fun onCompleted() {
                    callBack.onCompleted()
                }
            }
        )
    }

    override fun dispose() {
        disposed = true
    }

    private fun addErrorBreadcrumb(operationName: String, requestId: String, errors: List<ResponseError>) {
        // Keys are positions in brackets; for example, two errors give {"[0]": first.toString(),
        // "[1]": second.toString()}.
        val errorsMap: Map<String, String> = errors
            .withIndex()
            .associateBy { "[${it.index}]" }
            .mapValues { it.value.value.toString() }

        Sawyer.safe.run {
            e(
                TAG,
                "GraphQL request($requestId) $operationName error: $errorsMap"
            )

            recordBreadcrumb(
                "GraphQL request($requestId) $operationName returned error(s)",
                errorsMap
            )
        }
    }
}
