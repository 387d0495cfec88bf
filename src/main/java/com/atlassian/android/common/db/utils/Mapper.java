/*
 * Reads the row the cursor is currently on and turns it into one value of type T.
 */
package com.atlassian.android.common.db.utils;

import android.database.Cursor;

public interface Mapper<T> {

    T read(Cursor cursor);

}
