/*
 * Exposes ScopeContainer.requestScope as an RxJava Single. Each subscription runs the suspend call
 * on coroutineContext, while requestContext goes to the container for the request. The Single
 * emits the scope or fails with whatever requestScope throws.
 */
package com.atlassian.mobilekit.appchrome

import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

import io.reactivex.Single

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.rx2.rxSingle

public class RxScopeContainer(private val scopeContainer: ScopeContainer) {
    public fun <T : Identifiable, R : Any> requestScope(
        resolver: ScopeResolver<Root, Any, T, R>,
        requestContext: CoroutineContext = EmptyCoroutineContext,
        coroutineContext: CoroutineContext = EmptyCoroutineContext
    ): Single<Scope<T, R>> =
        rxSingle(coroutineContext) {
            scopeContainer.requestScope(resolver, requestContext)
        }
}
