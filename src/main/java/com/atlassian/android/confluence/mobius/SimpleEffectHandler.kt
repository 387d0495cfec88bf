/*
 * Runs each Mobius effect through handle in a coroutine on a scope built from the given
 * dispatcher, then passes any non-null result to the loop's event consumer. Disposal cancels the
 * scope, and emitting and cancelling share a lock on the consumer.
 */
package com.atlassian.android.confluence.mobius

import com.spotify.mobius.Connectable
import com.spotify.mobius.Connection
import com.spotify.mobius.functions.Consumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class SimpleEffectHandler<F, E>(
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : Connectable<F, E>,
    EffectHandler<F, E> {

    /**
     * Shared by every connection made from this instance, so disposing one stops work from all of
     * them.
     */
    private val scope = CoroutineScope(dispatcher)

    override fun connect(output: Consumer<E>): Connection<F> {
        return object : Connection<F> {
            override fun accept(value: F) {
                dispatch(value, output)
            }

            override fun dispose() {
                synchronized(output) {
                    scope.cancel()
                }
            }
        }
    }

    private fun <T : F> dispatch(value: T, output: Consumer<E>) {
        scope.launch {
            val handle = handle(value)
            // Only emit while the scope is still active; dispose() cancels under the same lock.
            synchronized(output) {
                // Null results are dropped without emitting.
                if (isActive && handle != null) {
                    output.accept(handle)
                }
            }
        }
    }
}
