package com.atlassian.android.confluence.core.feature.search.analytics

import java.util.UUID

/**
 * As a data class, equality and hash follow the current id, so both change after a reset.
 */
data class SearchSession(
    private var sessionId: UUID = UUID.randomUUID()
) {
    // Read-only view of the current session id; it changes only through resetSessionId()
    val getSessionId: UUID
        get() = sessionId

    /**
     * Events already built keep the old id, since their maps are filled at construction.
     */
    fun resetSessionId() {
        sessionId = UUID.randomUUID()
    }
}
