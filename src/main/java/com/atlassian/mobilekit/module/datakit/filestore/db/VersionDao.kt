/*
 * Reads and writes the single version row at id 1; insert replaces, so writing again overwrites
 * it.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface VersionDao {

    /**
     * Returns null until a row has been inserted.
     */
    @Query("SELECT * FROM version_entries WHERE id = 1 LIMIT 1")
    fun getVersion(): VersionEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(newer: VersionEntry)

}
