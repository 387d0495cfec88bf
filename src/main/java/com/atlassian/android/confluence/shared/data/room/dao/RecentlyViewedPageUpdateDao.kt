/*
 * Room DAO for RecentlyViewedPageUpdate rows, whose list insert and update have the shapes that
 * UpsertDao.upsert takes as lambdas.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.RecentlyViewedPageUpdate

@Dao
abstract class RecentlyViewedPageUpdateDao : UpsertDao<RecentlyViewedPageUpdate>() {

    abstract suspend fun insert(entities: List<RecentlyViewedPageUpdate>): List<Long>

    abstract suspend fun update(entities: List<RecentlyViewedPageUpdate>)

}
