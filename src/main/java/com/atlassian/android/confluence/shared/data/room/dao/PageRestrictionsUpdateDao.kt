/*
 * Room DAO for PageRestrictionsUpdate rows on top of UpsertDao, with a batch insert that skips
 * existing keys and a batch update that replaces on conflict.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.update.PageRestrictionsUpdate

@Dao
abstract class PageRestrictionsUpdateDao: UpsertDao<PageRestrictionsUpdate>() {

    /**
     * A row whose key already exists is skipped, and its entry in the returned list is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<PageRestrictionsUpdate>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<PageRestrictionsUpdate>)
}
