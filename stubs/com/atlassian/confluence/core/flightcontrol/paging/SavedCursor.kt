// Stand-in for FlightControl's SavedCursor, which is not served: a paging cursor as stored between sessions,
// with the time it was stored.
package com.atlassian.confluence.core.flightcontrol.paging

data class SavedCursor(
    val cursor: String,
    val cursorStoreTimeMillis: Long = System.currentTimeMillis()
)
