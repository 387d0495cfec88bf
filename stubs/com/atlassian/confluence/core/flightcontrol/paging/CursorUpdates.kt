// Stand-in for FlightControl's CursorUpdates, which is not served: one loaded page with the cursors it gives.
package com.atlassian.confluence.core.flightcontrol.paging

data class CursorUpdates<out T>(
    val item: T,
    val appendCursor: CursorResult,
    val prependCursor: CursorResult = CursorResult.NoChange
)
