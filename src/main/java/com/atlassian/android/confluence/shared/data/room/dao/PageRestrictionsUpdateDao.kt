package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.PageRestrictionsUpdate

/**
 * Upsert-only DAO for PageRestrictionsUpdate rows, with no queries of its own.
 */
@Dao
abstract class PageRestrictionsUpdateDao: UpsertDao<PageRestrictionsUpdate>() {

}
