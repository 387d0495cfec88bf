/*
 * DAO for PageMetadataSpaceUpdate rows built on UpsertDao, declaring batch insert, which returns a
 * List<Long>, and batch update.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.PageMetadataSpaceUpdate

@Dao
abstract class PageMetadataSpaceUpdateDao: UpsertDao<PageMetadataSpaceUpdate>() {

    abstract suspend fun insert(entities: List<PageMetadataSpaceUpdate>): List<Long>

    abstract suspend fun update(entities: List<PageMetadataSpaceUpdate>)

}
