/*
 * Room DAO for PageTitleUpdate rows on top of UpsertDao: batch insert skips rows whose key exists
 * (returning -1 for them), batch update replaces on conflict.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate

@Dao
abstract class PageTitleUpdateDao: UpsertDao<PageTitleUpdate>() {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<PageTitleUpdate>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<PageTitleUpdate>)
}
