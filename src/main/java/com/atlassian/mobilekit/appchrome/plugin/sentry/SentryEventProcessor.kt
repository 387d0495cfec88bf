/*
 * Hook that SentryBeforeSendCallback calls for each event. It must return an event, never null.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import io.sentry.SentryEvent

interface SentryEventProcessor {
    fun process(event: SentryEvent, hint: Any?): SentryEvent
}
