/*
 * Purger helpers that double-quote SQL identifiers and read a cursor's name column.
 */
package com.atlassian.mobilekit.module.datakit.databasestore.extensions

import android.database.Cursor

internal fun String.escape() = "\"$this\""

internal fun Cursor.getNameValue(): String = getString(getColumnIndex("name"))
