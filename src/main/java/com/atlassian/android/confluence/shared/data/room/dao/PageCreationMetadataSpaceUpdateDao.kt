package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.update.SpaceUpdateForPageCreationMetadata

@Dao
abstract class PageCreationMetadataSpaceUpdateDao : UpsertDao<SpaceUpdateForPageCreationMetadata>(){

    /**
     * IGNORE leaves an existing row alone and returns -1 for it, so upsert updates its columns in
     * place rather than deleting the row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<SpaceUpdateForPageCreationMetadata>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<SpaceUpdateForPageCreationMetadata>)
}
