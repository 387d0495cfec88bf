/*
 * Room DAO for PagingMetadataEntity rows on UpsertDao. Batch insert ignores existing keys and
 * batch update replaces on conflict, while delete, query and observe find rows by listId.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Update
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.atlassian.android.confluence.shared.data.room.PagingMetadataEntity
import kotlinx.coroutines.flow.Flow

/**
 * Paging Metadata database queries
 */
@Dao
abstract class PagingMetadataDao : UpsertDao<PagingMetadataEntity>() {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<PagingMetadataEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<PagingMetadataEntity>)


    /**
     * Removes every row for this listId; a listId with no rows is a no-op.
     */
    @Query("DELETE FROM PagingMetadataEntity WHERE listId = :listId")
    abstract suspend fun delete(listId: String)

    // This method forces a REPLACE conflict strategy so use with caution.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(entity: PagingMetadataEntity)

    /**
     * Returns null when no row matches; observe emits that same result again each time the table
     * changes.
     */
    @Query("SELECT * FROM PagingMetadataEntity WHERE listId = :listId")
    abstract suspend fun query(listId: String): PagingMetadataEntity?

    @Query("SELECT * FROM PagingMetadataEntity WHERE listId = :listId")
    abstract fun observe(listId: String): Flow<PagingMetadataEntity?>
}
