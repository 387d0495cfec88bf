// Stand-in for FlightControl's CursorResult, which is not served: how a loaded page moves a list's cursor.
package com.atlassian.confluence.core.flightcontrol.paging

sealed class CursorResult {
    object NoChange : CursorResult()

    data class NewCursor(val cursor: String) : CursorResult()

    /**
     * No more pages in that direction.
     */
    object End : CursorResult()
}
