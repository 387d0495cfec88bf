/*
 * Room DAO for PageTreeSpaceUpdate rows on UpsertDao: batch insert skips existing keys (returning
 * -1 for them), and batch update uses Room's default ABORT strategy.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.update.PageTreeSpaceUpdate

@Dao
abstract class PageTreeSpaceUpdateDao: UpsertDao<PageTreeSpaceUpdate>() {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<PageTreeSpaceUpdate>): List<Long>

    @Update
    abstract suspend fun update(entities: List<PageTreeSpaceUpdate>)

}
