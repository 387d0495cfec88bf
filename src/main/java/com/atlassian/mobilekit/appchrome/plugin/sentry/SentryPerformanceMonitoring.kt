/*
 * Starts and stops Sentry tracing around the current scope. startTracing nests a child span under
 * the active span; if there is none, it opens a new transaction and binds it to the scope.
 * stopTracing finishes only the transaction bound to the scope, never child spans, optionally only
 * when its name matches.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.sentry.ISpan
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SpanStatus

private const val TAG = "SentryPerformanceMonitoring"

object SentryPerformanceMonitoring {

    /**
     * A child span is named "name : operation", for example "load : db". A new transaction keeps
     * the name and operation separate.
     */
    fun startTracing(
        name: String,
        operation: String,
        description: String? = null
    ): ISpan =
        Sentry.getSpan()?.startChild("$name : $operation", description)
            ?: Sentry.startTransaction(name, operation, description, true).also { transaction ->
                Sawyer.safe.d(TAG, "Starting transaction [%1s]", name)
                // Setting the transaction on the scope is what lets stopTracing find it later
                // through scope.transaction.
                Sentry.configureScope(
                    object : ScopeCallback {
                        override fun run(scope: Scope) {
                            scope.setTransaction(transaction)
                        }
                    }
                )
            }

    fun stopTracing(
        status: SpanStatus = SpanStatus.OK,
        throwable: Throwable? = null,
        name: String? = null
    ) {
        Sentry.configureScope(
            object : ScopeCallback {
                override fun run(scope: Scope) {
                    scope.transaction?.apply {
                        // When a name is given, a mismatch returns without finishing, so stopping
                        // "A" leaves a running "B" open. A null name finishes whatever transaction
                        // is bound.
                        if (name != null && this.name != name) {
                            return
                        }
                        Sawyer.safe.d(TAG, "Stopping transaction [%1s]", name)
                        setThrowable(throwable)
                        finish(status)
                    }
                }
            }
        )
    }
}
