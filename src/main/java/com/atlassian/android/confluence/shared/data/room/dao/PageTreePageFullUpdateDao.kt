package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.FullUpdate

/**
 * Upsert-only DAO for FullUpdate rows, with no queries of its own.
 */
@Dao
abstract class PageTreePageFullUpdateDao : UpsertDao<FullUpdate>() {

    abstract suspend fun insert(entities: List<FullUpdate>): List<Long>

    abstract suspend fun update(entities: List<FullUpdate>)

}
