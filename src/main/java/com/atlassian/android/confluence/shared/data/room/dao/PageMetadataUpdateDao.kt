/*
 * Room DAO for PageMetadataUpdate rows that adds nothing to what UpsertDao supplies.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.PageMetadataUpdate

@Dao
abstract class PageMetadataUpdateDao: UpsertDao<PageMetadataUpdate>() {

}
