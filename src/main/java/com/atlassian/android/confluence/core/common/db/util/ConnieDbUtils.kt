/*
 * Cursor extensions that read a column by name instead of by index, each looking up the index and
 * then calling the index-based getter; the Nullable variants check isNull first and return null,
 * while the plain ones pass the raw value through.
 */
package com.atlassian.android.confluence.core.common.db.util

import android.database.Cursor

fun Cursor.getLong(columnName: String): Long {
    return getLong(getColumnIndex(columnName))
}

fun Cursor.getNullableLong(columnName: String): Long? {
    val col = getColumnIndex(columnName)
    return if (isNull(col)) null else getLong(col)
}

fun Cursor.getInt(columnName: String): Int {
    return getInt(getColumnIndex(columnName))
}

fun Cursor.getNullableInt(columnName: String): Int? {
    val col = getColumnIndex(columnName)
    return if (isNull(col)) null else getInt(col)
}

fun Cursor.getString(columnName: String): String {
    return getString(getColumnIndex(columnName))
}

fun Cursor.getNullableString(columnName: String): String? {
    val col = getColumnIndex(columnName)
    return if (isNull(col)) null else getString(col)
}

/**
 * Like getNullableString, but a NULL column yields "" so callers always get a String.
 */
fun Cursor.getStringOrEmpty(columnName: String): String {
    val col = getColumnIndex(columnName)
    return if (isNull(col)) "" else getString(col)
}

/**
 * Booleans are stored as 0 or 1: NULL and any value other than 1, say 2, read as false.
 */
fun Cursor.getBool(columnName: String): Boolean {
    val col = getColumnIndex(columnName)
    return !isNull(col) && getShort(col).toInt() == 1
}

fun Cursor.getNullableBoolean(columnName: String): Boolean? {
    val col = getColumnIndex(columnName)
    return if (isNull(col)) null else getShort(col).toInt() == 1
}

fun Cursor.getDouble(columnName: String): Double {
    return getDouble(getColumnIndex(columnName))
}

fun Cursor.getNullableDouble(columnName: String): Double? {
    val col = getColumnIndex(columnName)
    return if (isNull(col)) null else getDouble(col)
}
