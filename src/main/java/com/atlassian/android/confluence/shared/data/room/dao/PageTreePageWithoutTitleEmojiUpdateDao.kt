/*
 * DAO for WithoutTitleEmoji rows built on UpsertDao, declaring batch insert, which returns a
 * List<Long>, and batch update.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.WithoutTitleEmoji

@Dao
abstract class PageTreePageWithoutTitleEmojiUpdateDao : UpsertDao<WithoutTitleEmoji>() {

    abstract suspend fun insert(entities: List<WithoutTitleEmoji>): List<Long>

    abstract suspend fun update(entities: List<WithoutTitleEmoji>)

}
