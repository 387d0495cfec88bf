package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.PageTreeSpaceUpdate

/**
 * Upsert-only DAO for PageTreeSpaceUpdate rows, with no queries of its own.
 */
@Dao
abstract class PageTreeSpaceUpdateDao: UpsertDao<PageTreeSpaceUpdate>() {

    abstract suspend fun insert(entities: List<PageTreeSpaceUpdate>): List<Long>

    abstract suspend fun update(entities: List<PageTreeSpaceUpdate>)

}
