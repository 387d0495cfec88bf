/*
 * Wraps another Mobius effect handler so that breadcrumb effects are recorded through the Sawyer
 * safe logger and every other effect passes to the wrapped handler. The delegate is connected with
 * the same output when connect is called. Breadcrumb effects never reach the delegate, and dispose
 * only disposes the delegate connection.
 */
package com.atlassian.android.confluence.mobius.logging

import com.atlassian.mobilekit.infrastructure.logging.SafeLogger
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Connectable
import com.spotify.mobius.Connection
import com.spotify.mobius.functions.Consumer

class BreadcrumbEffectHandler<F, E>(
    private val delegateEffectHandler: Connectable<F, E>
) : Connectable<F, E> {

    override fun connect(output: Consumer<E>): Connection<F> {
        val connection = delegateEffectHandler.connect(output)

        return object : Connection<F> {
            override fun accept(value: F) {
                when (value) {
                    is BreadcrumbEffect -> {
                        // The logger is looked up again for each breadcrumb effect rather than
                        // held by the connection.
                        val safe: SafeLogger = Sawyer.safe

                        safe.recordBreadcrumb(value.breadcrumb.message, value.breadcrumb.data)
                    }
                    else -> connection.accept(value)
                }
            }

            override fun dispose() {
                connection.dispose()
            }
        }
    }
}
