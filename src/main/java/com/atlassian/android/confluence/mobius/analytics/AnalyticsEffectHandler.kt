/*
 * Routes Mobius effects, sending analytics effects to the matching logger and every other effect
 * to the delegate handler. Each call to connect opens a delegate connection that the returned
 * connection wraps. Analytics effects are consumed here and never reach the delegate, while
 * disposing the wrapper disposes only the delegate connection.
 */
package com.atlassian.android.confluence.mobius.analytics

import com.atlassian.android.confluence.core.common.analytics.OperationalEventLogger
import com.atlassian.android.confluence.core.common.analytics.ScreenEventLogger
import com.atlassian.android.confluence.core.common.analytics.TrackEventLogger
import com.atlassian.android.confluence.core.common.analytics.UiEventLogger
import com.spotify.mobius.Connectable
import com.spotify.mobius.Connection
import com.spotify.mobius.functions.Consumer

/**
 * Logs analytics events from handled Mobius [F] effects. Ones that are not handled are passed
 * to the [delegateEffectHandler].
 */
class AnalyticsEffectHandler<F, E>(
        private val operationalEventLogger: OperationalEventLogger,
        private val screenEventLogger: ScreenEventLogger,
        private val trackEventLogger: TrackEventLogger,
        private val uiEventLogger: UiEventLogger,
        private val delegateEffectHandler: Connectable<F, E>
) : Connectable<F, E> {

    /**
     * The delegate is connected first with the same output consumer, so effects it handles can
     * still emit events into the loop.
     */
    override fun connect(output: Consumer<E>): Connection<F> {
        val delegateConnection = delegateEffectHandler.connect(output)

        return object : Connection<F> {
            override fun accept(value: F) {
                // Only the first matching branch runs, so a value that implements more than one
                // effect type is logged once, by the earliest branch.
                when (value) {
                    is OperationalEffect -> operationalEventLogger.logOperational(value.screenEvent, value.operationalEvent)
                    is ScreenEffect -> screenEventLogger.logScreen(value.screenEvent)
                    is TrackEffect -> {
                        val logType = value.logType
                        // The log type picks which fields the logger uses: container, object, or
                        // both. A log type outside these three cases logs nothing and is not
                        // forwarded.
                        when (logType) {
                            is LogType.Container -> trackEventLogger.logTrackWithContainer(value.screenEvent, value.trackEvent)
                            is LogType.Object -> trackEventLogger.logTrackWithObject(value.screenEvent, value.trackEvent)
                            is LogType.ContainerAndObject -> trackEventLogger.logTrackWithContainerAndObject(value.screenEvent, value.trackEvent)
                        }
                    }
                    is UiEffect -> {
                        val logType = value.logType
                        // This applies the same log type rules as the track branch, but calls the
                        // UI logger.
                        when (logType) {
                            is LogType.Container -> uiEventLogger.logUiWithContainer(value.screenEvent, value.uiEvent)
                            is LogType.Object -> uiEventLogger.logUiWithObject(value.screenEvent, value.uiEvent)
                            is LogType.ContainerAndObject -> uiEventLogger.logUiWithContainerAndObject(value.screenEvent, value.uiEvent)
                        }
                    }
                    else -> delegateConnection.accept(value)
                }
            }

            // The loggers have no per-connection state, so only the delegate connection needs
            // releasing.
            override fun dispose() = delegateConnection.dispose()
        }
    }
}
