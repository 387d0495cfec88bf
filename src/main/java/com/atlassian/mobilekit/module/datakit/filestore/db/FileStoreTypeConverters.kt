/*
 * Lets Room store Date as epoch milliseconds and EntryType as its integer code, converting both
 * ways.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.TypeConverter
import java.util.Date

internal class FileStoreTypeConverters {

    @TypeConverter
    fun fromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    fun dateToTimestamp(date: Date): Long = date.time

    @TypeConverter
    fun fromEntryType(value: EntryType): Int = value.code

    /**
     * Unrecognised codes become Unknown.
     */
    @TypeConverter
    fun toEntryType(value: Int): EntryType = EntryType.from(value)
}
