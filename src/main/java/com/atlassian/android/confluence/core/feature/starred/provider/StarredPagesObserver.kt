/*
 * Exposes the page DAO's starred-pages flow as the cache observer for the starred list, and its
 * emissions may be null.
 */
package com.atlassian.android.confluence.core.feature.starred.provider

import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import kotlinx.coroutines.flow.Flow

class StarredPagesObserver(private val pageDao: PageEntityDao) : CacheObserver<List<PageWithSpace>> {

  override fun observeCacheChanges(): Flow<List<PageWithSpace>?> =
    pageDao.observeStarred()

}
