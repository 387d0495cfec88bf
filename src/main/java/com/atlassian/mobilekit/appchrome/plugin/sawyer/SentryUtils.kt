/*
 * Sends one Sentry event carrying both an exception and a formatted message, and returns the
 * event's id.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.protocol.Message
import io.sentry.protocol.SentryId

fun captureExceptionAndMessage(t: Throwable, message: String): SentryId {
    val sentryEvent = SentryEvent(t)
    val sentryMessage = Message()
    // The text is set as the already-formatted message, so it is shown exactly as given.
    sentryMessage.formatted = message
    sentryEvent.message = sentryMessage

    return Sentry.captureEvent(sentryEvent)
}
