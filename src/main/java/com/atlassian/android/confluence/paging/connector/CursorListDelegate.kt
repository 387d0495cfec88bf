package com.atlassian.android.confluence.paging.connector

import com.atlassian.confluence.core.flightcontrol.paging.SavedCursor

/**
 * Tells FlightControl how a given list id relates to a cursor.
 */
interface CursorListDelegate {

    /**
     * The list id unique to this data stream.
     */
    val listId: String

    /**
     * Used to retrieve the last available cursor.
     */
    suspend fun getCursor(id: String): SavedCursor?

    /**
     * Used to store the next available cursor.
     */
    suspend fun putCursor(
        id: String,
        cursor: SavedCursor?
    )
}
