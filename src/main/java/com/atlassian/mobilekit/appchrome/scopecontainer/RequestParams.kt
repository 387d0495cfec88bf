/*
 * The key that decides whether two scope requests are the same one: equal resolver, coroutine
 * context and create flag.
 */
package com.atlassian.mobilekit.appchrome.scopecontainer

import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import kotlin.coroutines.CoroutineContext

internal data class RequestParams<T : Identifiable, R : Any>(
    val resolver: ScopeResolver<Root, Any, T, R>,
    val context: CoroutineContext,
    val shouldCreate: Boolean,
)
