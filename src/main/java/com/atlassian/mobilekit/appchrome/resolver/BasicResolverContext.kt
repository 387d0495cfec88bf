/*
 * Builds the resolver context for one scope request: it carries the request's scope container,
 * coroutine context, id and creation flag, and lets a resolver point that same request at another
 * scope handle.
 */
package com.atlassian.mobilekit.appchrome.resolver

import com.atlassian.mobilekit.appchrome.EndableScopeRequest
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.appchrome.ScopeHandle
import kotlin.coroutines.CoroutineContext

class BasicResolverContext<RequestT: Identifiable, RequestR, T: Identifiable, R>(
    private val scopeRequest: EndableScopeRequest<RequestT, RequestR>,
    override val scopeContainer: ScopeContainer,
    override val scopeHandle : ScopeHandle<T, R>,
    override val requestContext: CoroutineContext,
    override val requestId: Int,
    override val shouldCreate: Boolean,
) : ResolverContext<T, R> {
    /**
     * Calls endImmediateRequests on the shared scopeRequest, which is the same object in every
     * context derived through contextForScope.
     */
    override fun useLongRunningResolver() {
        scopeRequest.endImmediateRequests()
    }

    /**
     * Only the scope handle and its type parameters change. The request, container, coroutine
     * context and shouldCreate carry over, and the id is read from scopeRequest.requestId.
     */
    override fun <T2 : Identifiable, R2> contextForScope(scopeHandle: ScopeHandle<T2, R2>): ResolverContext<T2, R2> {
        return BasicResolverContext(
            scopeRequest,
            scopeContainer,
            scopeHandle,
            requestContext,
            scopeRequest.requestId,
            shouldCreate
        )
    }
}
