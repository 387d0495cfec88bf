/*
 * A row of file_store_entries: id key, file name, write time, entry type and optional expiration
 * offsets. It decides soft and hard expiry by comparing the current clock with the write time plus
 * the matching offset.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.Date

@Entity(tableName = "file_store_entries")
internal data class FileStoreEntry(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "fileName") val fileName: String,
    @ColumnInfo(name = "timestamp") val timestamp: Date,
    @ColumnInfo(name = "entry_type") val entryType: EntryType,
    @ColumnInfo(name = "expiration") val expiration: Expiration?
) {
    fun isExpiredSoft() =
        isExpired(expiration?.soft, timestamp.time, System.currentTimeMillis())

    fun isExpiredHard() =
        isExpired(expiration?.hard, timestamp.time, System.currentTimeMillis())

    private fun isExpired(expiration: Long?, timestamp: Long?, nowTimestamp: Long): Boolean {
        // No expiration, or no soft or hard value, counts as expired; otherwise timestamp 1000
        // with offset 500 is expired from 1500 on.
        return expiration == null
            || timestamp == null
            || nowTimestamp >= expiration + timestamp
    }
}
