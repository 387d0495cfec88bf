/*
 * Creates a BasicResolverContext rooted at the container's rootScope and tagged with the request's
 * id. It passes the request, the container, the coroutine context and the immediate-mode flag
 * through unchanged.
 */
package com.atlassian.mobilekit.appchrome

import com.atlassian.mobilekit.appchrome.resolver.BasicResolverContext
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext

import kotlin.coroutines.CoroutineContext

internal class ResolverContextMakerImpl(private val scopeContainer: ScopeContainer) : ResolverContextMaker {
    override fun <T : Identifiable, R> makeRootResolverContextForRequest(
        request: EndableScopeRequest<T, R>,
        requestContext: CoroutineContext,
        immediateModeForBlockingRequests: Boolean
    ): ResolverContext<Root, Any> = BasicResolverContext(request, scopeContainer, scopeContainer.rootScope,
        requestContext, request.requestId, immediateModeForBlockingRequests)
}
