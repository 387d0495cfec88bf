// Stand-in for FlightControl's LoadParams, which is not served: which page of a list to load.
package com.atlassian.confluence.core.flightcontrol.paging

sealed class LoadParams {
    /**
     * Reload from the first page.
     */
    object Refresh : LoadParams()

    /**
     * The first load of a list, from the cursors saved by an earlier session, if any.
     */
    data class InitialLoad(val appendCursor: SavedCursor?, val prependCursor: SavedCursor?) : LoadParams()

    data class Append(val cursor: String) : LoadParams()

    data class Prepend(val cursor: String) : LoadParams()
}
