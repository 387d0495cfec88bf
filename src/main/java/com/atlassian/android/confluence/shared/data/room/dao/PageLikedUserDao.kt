/*
 * Room DAO for PageLikedUserEntity rows: upserts come from UpsertDao, plus clearing the whole
 * table or every row of one page.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.atlassian.android.confluence.shared.data.room.PageLikedUserEntity

@Dao
abstract class PageLikedUserDao: UpsertDao<PageLikedUserEntity>() {

    @Query("DELETE FROM PageLikedUserEntity")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM PageLikedUserEntity WHERE pageId = :pageId")
    abstract suspend fun deleteAllForPage(pageId: Long)
}
