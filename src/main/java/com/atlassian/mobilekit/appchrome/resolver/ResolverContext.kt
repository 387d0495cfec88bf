/*
 * Gives a resolver what it works with during one request: the handle of the scope being resolved,
 * the shared scope container, the request's coroutine context and id, and a way to derive a
 * context for another scope handle.
 */
package com.atlassian.mobilekit.appchrome.resolver

import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.appchrome.ScopeHandle
import kotlin.coroutines.CoroutineContext

interface ResolverContext<out T : Identifiable, out R> {
    val scopeHandle: ScopeHandle<@UnsafeVariance T, @UnsafeVariance R>
    val scopeContainer: ScopeContainer

    fun <T2 : Identifiable, R2> contextForScope(handle: ScopeHandle<T2, R2>): ResolverContext<T2, R2>

    fun useLongRunningResolver()

    val shouldCreate: Boolean

    val requestContext: CoroutineContext

    val requestId: Int
}
