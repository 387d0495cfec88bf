/*
 * Starts computing a value in the background as soon as it is constructed. The value is handed out
 * later, either directly or through a read-only property delegate.
 */
package com.atlassian.mobilekit.coroutines

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class DeferredInitializer(scope: CoroutineScope = GlobalScope, dispatcher: CoroutineDispatcher = Dispatchers.Default, init: () -> Any) {

    private var value: Any? = null
    private val deferred: Deferred<Any> = scope.async(dispatcher) {
        value = init()
        value!!
    }

    operator fun getValue(o: Any?, property: KProperty<*>): Any = getValue()
    /**
     * Returns the cached value once init has finished. Before that, it blocks the caller until the
     * async job completes and rethrows any exception from init.
     */
    fun getValue(): Any = value ?: runBlocking { deferred.await() }
}
