package com.atlassian.mobilekit.appchrome

import androidx.annotation.VisibleForTesting
import arrow.core.Either
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.appchrome.scopecontainer.RequestManagerImpl
import com.atlassian.mobilekit.appchrome.scopecontainer.RequestParams
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

/**
 * Holds the tree of open scopes under one [Root] scope, and runs the requests that resolve scopes
 * in it. Requests with equal resolver and context share one resolution while it is outstanding.
 */
class ScopeContainer(
    resolverCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) {
    val rootScope: Scope<Root, Any> = Scope(ScopeToken<Root, Any>(Root::class.java), emptyList(), this).apply {
        runBlocking { initialize { Root } }
    }

    private val requestManager = RequestManagerImpl(ResolverContextMakerImpl(this), rootScope, resolverCoroutineScope)

    @VisibleForTesting
    internal val mockScopes = mutableMapOf<ScopeResolver<*, *, *, *>, Scope<*, *>>()

    /**
     * Starts a request for the resolver's scope, creating scopes on the way where they are missing,
     * or joins an equal request that is still outstanding.
     */
    fun <T : Identifiable, R> requestScopeAsync(
        resolver: ScopeResolver<Root, Any, T, R>,
        requestContext: CoroutineContext = EmptyCoroutineContext
    ): ScopeRequest<T, R> = request(resolver, requestContext, true)

    /**
     * The resolver's scope, created if needed.
     *
     * @throws UnexpectedResolverException when the scope is not available
     */
    suspend fun <T : Identifiable, R> requestScope(
        resolver: ScopeResolver<Root, Any, T, R>,
        requestContext: CoroutineContext = EmptyCoroutineContext
    ): Scope<T, R> = when (val result = requestScopeAsync(resolver, requestContext).await()) {
        is Either.Right -> result.b
        is Either.Left -> throw UnexpectedResolverException("$resolver: scope not available (${result.a})")
    }

    /**
     * The resolver's scope if it is open already, else null; nothing is created.
     */
    suspend fun <T : Identifiable, R> getScope(
        resolver: ScopeResolver<Root, Any, T, R>,
        requestContext: CoroutineContext = EmptyCoroutineContext
    ): Scope<T, R>? = when (val result = request(resolver, requestContext, false).await()) {
        is Either.Right -> result.b
        is Either.Left -> null
    }

    /**
     * The outstanding request with this id, or null once it has finished.
     */
    fun connectToExistingRequest(requestId: Int): ScopeRequest<*, *>? = requestManager.connectToExistingRequest(requestId)

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Identifiable, R> getMockScope(resolver: ScopeResolver<*, *, T, R>): Scope<T, R>? =
        synchronized(mockScopes) { mockScopes[resolver] as Scope<T, R>? }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Identifiable, R> request(
        resolver: ScopeResolver<Root, Any, T, R>,
        requestContext: CoroutineContext,
        shouldCreate: Boolean
    ): ScopeRequest<T, R> = requestManager.createOrConnectToRequest(
        RequestParams(resolver as ScopeResolver<Root, Any, T, Any>, requestContext, shouldCreate)
    ) as ScopeRequest<T, R>

    companion object {
        /**
         * The container that the app's scopes live in.
         */
        @JvmStatic
        val shared: ScopeContainer = ScopeContainer()
    }
}
