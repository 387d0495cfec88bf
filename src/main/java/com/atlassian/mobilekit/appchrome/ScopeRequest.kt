/*
 * Describes a pending scope request that can be awaited, polled or cancelled.
 */
package com.atlassian.mobilekit.appchrome

import arrow.core.Either

import com.atlassian.mobilekit.appchrome.resolver.ResolutionError

import java.util.concurrent.atomic.AtomicInteger

interface ScopeRequest<T : Identifiable, R> {
    val requestId: Int
    suspend fun await(): Either<ResolutionError, Scope<T, R>>
    suspend fun awaitImmediate(): Scope<T, R>?
    fun cancel()

    companion object {
        private val requestCount = AtomicInteger()
        // Ids start at 0, and getAndIncrement gives each call its own value across threads.
        fun nextId() = requestCount.getAndIncrement()
    }
}
