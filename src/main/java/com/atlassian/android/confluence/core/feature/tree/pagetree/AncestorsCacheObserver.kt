/*
 * Exposes the page DAO's ancestor flow for one fixed page id as a CacheObserver. Changes to that
 * page's cached ancestors reach whoever collects the flow, which may emit null.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import kotlinx.coroutines.flow.Flow

class AncestorsCacheObserver(
    private val pageDao: PageEntityDao,
    private val pageId: Long
) : CacheObserver<List<PageWithSpace>> {

    override fun observeCacheChanges(): Flow<List<PageWithSpace>?> {
        return pageDao.observeAncestors(pageId)
    }
}
