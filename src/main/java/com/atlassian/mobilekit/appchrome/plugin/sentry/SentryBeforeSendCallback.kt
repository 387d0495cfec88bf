/*
 * Sentry before-send hook that delegates to a processor installed later through setEventProcessor.
 * Until one is set, events pass through unchanged.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions

class SentryBeforeSendCallback : SentryOptions.BeforeSendCallback {
    private var sentryEventProcessor: SentryEventProcessor? = null

    fun setEventProcessor(eventProcessor: SentryEventProcessor) {
        sentryEventProcessor = eventProcessor
    }

    /**
     * process returns a non-null event, so this callback never drops an event.
     */
    override fun execute(event: SentryEvent, hint: Hint): SentryEvent? {
        return if (sentryEventProcessor != null) {
            sentryEventProcessor!!.process(event, hint)
        } else {
            event
        }
    }
}
