/*
 * Runs scope resolutions in the background and shares one in-flight request among all callers that
 * pass equal parameters. A caller asks for a request by parameters or by request id. A new request
 * gets a resolver context, starts an async job that calls the resolver until it stops answering
 * Retry, and is registered in two maps under this object's monitor. When the job ends, whether it
 * succeeds or throws, it removes both map entries, so later callers start a fresh resolution.
 */
package com.atlassian.mobilekit.appchrome.scopecontainer

import arrow.core.Either
import com.atlassian.mobilekit.appchrome.EndableScopeRequest
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.OutstandingScopeRequest
import com.atlassian.mobilekit.appchrome.ResolverContextMaker
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.Scope
import com.atlassian.mobilekit.appchrome.ScopeRequest
import com.atlassian.mobilekit.appchrome.resolver.ResolutionError
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RequestManagerImpl(
    private val resolverContextMaker: ResolverContextMaker,
    private val rootScope: Scope<Root, Any>,
    private val resolverCoroutineScope: CoroutineScope,
) {

    /**
     * Lets a caller that holds only a request id reach the same request; kept in step with
     * outstandingRequests.
     */
    private val outstandingRequestIds = mutableMapOf<Int, ScopeRequest<*, *>>()
    /**
     * Keyed by RequestParams, a data class, so only equal resolver, coroutine context and
     * shouldCreate values map to a shared request.
     */
    private val outstandingRequests = mutableMapOf<RequestParams<*, *>, ScopeRequest<*, *>>()

    fun <T : Identifiable, R : Any> createOrConnectToRequest(params: RequestParams<T, R>): ScopeRequest<T, R> {
        // The lookup and the creation happen under one lock, so two concurrent callers with equal
        // params cannot both start a resolution.
        synchronized(this) {
            val priorRequest = getRequest(params)

            val request = priorRequest ?: makeNewRequest(
                params,
            )
            return request
        }
    }

    /**
     * Returns null once the request's job has finished, or for an id that was never registered.
     */
    fun connectToExistingRequest(requestId: Int) = synchronized(this) { outstandingRequestIds.get(requestId) }

    private fun <T : Identifiable, R : Any> getRequest(
        params: RequestParams<T, R>,
    ): ScopeRequest<T, R>? =
        outstandingRequests[params] as ScopeRequest<T, R>?

    private fun <T : Identifiable, R : Any> makeNewRequest(
        params: RequestParams<T, R>,
    ): EndableScopeRequest<T, R> {
        val request = OutstandingScopeRequest<T, R>(params.context)
        val context = resolverContextMaker.makeRootResolverContextForRequest(
            request, params.context, params.shouldCreate,
        )
        // The finally block takes the same monitor, so map cleanup on another thread waits until
        // the insertions below are done.
        request.scopeDeferred = resolverCoroutineScope.async {
            try {
                requestLoop(params.resolver, context)
            } catch (e: Exception) {
                Sawyer.safe.e(
                    "RequestManager",
                    "${params.resolver}: exception $e",
                )
                // Rethrown so the deferred completes with the exception rather than a value.
                throw e
            } finally {
                synchronized(this@RequestManagerImpl) {
                    outstandingRequests.remove(params)
                    outstandingRequestIds.remove(request.requestId)
                }
            }
        }
        outstandingRequests[params] = request
        outstandingRequestIds[request.requestId] = request
        return request
    }

    // Resolves the scope again for as long as the resolver answers with ResolutionError.Retry.
    private suspend fun <T : Identifiable, R : Any> requestLoop(
        resolver: ScopeResolver<Root, Any, T, R>,
        context: ResolverContext<Root, Any>,
    ): Either<ResolutionError, Scope<T, R>> {
        Sawyer.safe.v("RequestManager", "$resolver: Start Request")
        var scope = resolver.resolveScope(rootScope, context)
        while (true) {
            Sawyer.safe.v("RequestManager", "$resolver: Request resolved as $scope")
            // swap moves the error to the right side: Left(Retry) becomes Right(Retry) and gives
            // true, while a resolved Right(scope) becomes Left and gives false.
            val retry = scope.swap().fold(
                ifLeft = { false },
                ifRight = { it == ResolutionError.Retry },
            )
            if (!retry) {
                return scope
            }
            Sawyer.safe.v("RequestManager", "$resolver: Start Request")
            scope = resolver.resolveScope(rootScope, context)
        }
    }
}
