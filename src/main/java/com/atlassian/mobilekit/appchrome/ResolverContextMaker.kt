/*
 * Builds the root resolver context for a scope request, given its coroutine context and the
 * immediate-mode flag for blocking requests.
 */
package com.atlassian.mobilekit.appchrome

import com.atlassian.mobilekit.appchrome.resolver.ResolverContext

import kotlin.coroutines.CoroutineContext

internal interface ResolverContextMaker {
    fun <T : Identifiable, R> makeRootResolverContextForRequest(
        request: EndableScopeRequest<T, R>,
        requestContext: CoroutineContext,
        immediateModeForBlockingRequests: Boolean
    ): ResolverContext<Root, Any>
}
