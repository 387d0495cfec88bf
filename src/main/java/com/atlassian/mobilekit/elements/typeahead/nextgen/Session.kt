/*
 * Tracks one typeahead session for analytics. The first text change starts a session id and timer,
 * and every change restarts the render timer. end() clears the id and query, so the next change
 * opens a new session.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import com.atlassian.mobilekit.fabric.analytics.Stopwatch

private const val RENDERED_START_EVENT = "rendered"
private const val SESSION_START_EVENT = "session"

class Session(
    private val stopWatch: Stopwatch = Stopwatch(),
    private val uuidGenerator: () -> String = ::uuidString
) {
    var lastQuery: String = ""
        private set

    var sessionId: String = ""
        private set

    fun onTextChanged(text: String) {
        lastQuery = text
        // An empty id means no session is active, so the session start is recorded only on the
        // first change after creation or end().
        if (sessionId.isEmpty()) {
            stopWatch.recordStartEvent(SESSION_START_EVENT)
            sessionId = uuidGenerator()
        }

        stopWatch.recordStartEvent(RENDERED_START_EVENT)
    }

    fun renderedDuration(): Long {
        return stopWatch.elapsedTimeSince(RENDERED_START_EVENT)
    }

    fun sessionDuration(): Long {
        return stopWatch.elapsedTimeSince(SESSION_START_EVENT)
    }

    fun end() {
        sessionId = ""
        lastQuery = ""
    }

    fun isActive(): Boolean = sessionId.isNotEmpty()
}
