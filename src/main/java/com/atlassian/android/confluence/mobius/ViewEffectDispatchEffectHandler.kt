/*
 * Splits a Mobius effect stream. Effects of the given view-effect class go to a view dispatcher,
 * and all others go to the delegate handler, whose connection is opened against the same event
 * output.
 */
package com.atlassian.android.confluence.mobius

import com.spotify.mobius.Connectable
import com.spotify.mobius.Connection
import com.spotify.mobius.functions.Consumer

@Suppress("UNCHECKED_CAST")
class ViewEffectDispatchEffectHandler<F : Any, E, V : Any>(
    private val viewEffectDispatcher: Consumer<V>,
    private val viewEffectClass: Class<V>,
    private val delegateEffectHandler: Connectable<F, E>
) : Connectable<F, E> {

    override fun connect(output: Consumer<E>): Connection<F> {

        val delegateConnection: Connection<F> = delegateEffectHandler.connect(output)

        return object : Connection<F> {

            // View effects go to the view dispatcher, all other effects to the delegate handler
            override fun accept(value: F) {
                // Instances of subclasses of the view-effect class also match, because the check
                // uses the effect's runtime class.
                if (viewEffectClass.isAssignableFrom(value.javaClass)) {
                    value as V
                    viewEffectDispatcher.accept(value)
                } else {
                    delegateConnection.accept(value)
                }
            }

            override fun dispose() {
                // Disposal reaches only the delegate connection and leaves the view dispatcher
                // untouched.
                delegateConnection.dispose()
            }
        }
    }

}
