/*
 * Room data-access interface for file_store_entries: lookup by id, a newest-first listing by
 * timestamp, a lighter id and expiration projection, a replacing insert, and deletes.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface FileStoreDao {

    /**
     * Fills only the two columns FileStoreIdExpiration maps, without loading whole rows.
     */
    @Query("SELECT id, expiration FROM file_store_entries")
    fun getAllIdExpiration(): List<FileStoreIdExpiration>

    @Query("SELECT * FROM file_store_entries ORDER BY timestamp DESC")
    fun getAll(): List<FileStoreEntry>

    @Query("SELECT * FROM file_store_entries WHERE id = :id LIMIT 1")
    fun getById(id: String): FileStoreEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: FileStoreEntry): Long

    /**
     * Returns the number of rows deleted, 0 when no row has that id.
     */
    @Query("DELETE FROM file_store_entries WHERE id = :id")
    fun deleteById(id: String): Int

    @Query("DELETE FROM file_store_entries")
    fun deleteAll()

}
