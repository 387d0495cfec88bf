/*
 * Lets an object turn itself into a ContentValues set of column values.
 */
package com.atlassian.android.common.db.utils;

import android.content.ContentValues;

public interface Writeable {

    ContentValues write();

}
