/*
 * Wraps a Scope that already exists as an endable request, so both await calls hand it back at
 * once, never with a ResolutionError, and ending or cancelling does nothing.
 */
package com.atlassian.mobilekit.appchrome

import arrow.core.Either
import com.atlassian.mobilekit.appchrome.resolver.ResolutionError
import kotlin.coroutines.CoroutineContext

/**
 * A ScopeRequest that already has its requested Scope available.
 */
class CompletedScopeRequest<T : Identifiable, R>(
    private val requestContext: CoroutineContext,
    private val scope: Scope<T, R>
) : EndableScopeRequest<T, R>{
    /**
     * Each instance draws a fresh id from ScopeRequest.nextId when it is built.
     */
    override val requestId: Int = ScopeRequest.nextId()

    override suspend fun awaitImmediate(): Scope<T, R> = scope

    override fun endImmediateRequests() {
        // No-op
    }

    override suspend fun await(): Either<ResolutionError, Scope<T, R>> = Either.Right(scope)

    override fun cancel() {
        // No-op
    }
}
