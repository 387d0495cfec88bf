package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Update
import androidx.room.OnConflictStrategy
import androidx.room.Insert

/**
 * Room DAO for PersonMinimal rows on UpsertDao: batch insert skips rows whose id exists, and batch
 * update replaces on conflict.
 */
@Dao
abstract class PersonMinimalDao : UpsertDao<PersonMinimal>() {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<PersonMinimal>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<PersonMinimal>)
}
