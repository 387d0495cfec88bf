package com.atlassian.mobilekit.appchrome.plugin.sentry

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptor.CallBack
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorRequest
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorResponse
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import io.sentry.HubAdapter
import io.sentry.IHub
import io.sentry.ISpan
import java.util.concurrent.Executor

/**
 * Records each GraphQL operation as a child span of the hub's active span, and a breadcrumb when
 * it completes. Without an active span the operation runs untraced.
 */
class SentryApolloInterceptor(
    private val hub: IHub,
    private val beforeSpan: BeforeSpanCallback?
) : ApolloInterceptor {

    constructor(beforeSpan: BeforeSpanCallback) : this(HubAdapter.getInstance(), beforeSpan)

    /**
     * Can change the span before it is recorded, or return null to leave the operation untraced.
     */
    interface BeforeSpanCallback {
        fun execute(span: ISpan, request: InterceptorRequest, response: InterceptorResponse?): ISpan?
    }

    override fun interceptAsync(
        request: InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: CallBack
    ) {
        val operationDescription = request.operation.name().name()
        val span = hub.span?.startChild(OPERATION, operationDescription)?.let { span ->
            if (beforeSpan == null) span else beforeSpan.execute(span, request, null)
        }
        chain.proceedAsync(
            request,
            dispatcher,
            SentryApolloInterceptorCallback(hub, operationDescription, span, callBack)
        )
    }

    override fun dispose() {
        // Nothing is held between operations.
    }

    private companion object {
        const val OPERATION = "http.graphql"
    }
}
