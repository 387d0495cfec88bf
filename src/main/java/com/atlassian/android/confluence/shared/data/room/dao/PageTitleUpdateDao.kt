package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate

/**
 * Upsert-only DAO for PageTitleUpdate rows, with no queries of its own.
 */
@Dao
abstract class PageTitleUpdateDao: UpsertDao<PageTitleUpdate>() {

}
