/*
 * Starts a coroutine that asks a ScopeContainer, the shared one by default, for a scope through a
 * resolver, then reports through callbacks. The call returns at once, and either continuation or
 * error runs later inside the launched coroutine.
 */
package com.atlassian.mobilekit.appchrome

import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ScopePromoter(private val scopeContainer: ScopeContainer = ScopeContainer.shared) {
    fun <T : Identifiable, R> promoteToScope(
        resolver: ScopeResolver<Root, Any, T, R>,
        context: CoroutineContext = EmptyCoroutineContext,
        coroutineScope: CoroutineScope = GlobalScope,
        continuation: (Scope<T, R>) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Requests the scope in the given coroutine scope and hands the result, or any failure, to the callbacks.
        coroutineScope.launch {
            // The try also wraps continuation, so an exception thrown by the callback itself goes
            // to error.
            try {
                scopeContainer.requestScope(resolver, context).let(continuation)
            } catch (e: Throwable) {
                error(e)
            }
        }
    }
}
