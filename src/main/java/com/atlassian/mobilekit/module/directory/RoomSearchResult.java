/*
 * Holds the room search payload that Gson reads from the "RoomSearch" key; callers read it through
 * getCursor.
 */
package com.atlassian.mobilekit.module.directory;

import com.google.gson.annotations.SerializedName;

public class RoomSearchResult {

    @SerializedName("RoomSearch")
    private Cursor cursor;

    public Cursor getCursor() {
        return cursor;
    }

    public static class Cursor {
    }
}
