/*
 * DAO for FullUpdate rows on UpsertDao: batch insert skips rows whose key exists, and batch update
 * uses Room's default ABORT conflict strategy.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.update.FullUpdate

@Dao
abstract class PageTreePageFullUpdateDao : UpsertDao<FullUpdate>() {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<FullUpdate>): List<Long>

    @Update
    abstract suspend fun update(entities: List<FullUpdate>)

}
