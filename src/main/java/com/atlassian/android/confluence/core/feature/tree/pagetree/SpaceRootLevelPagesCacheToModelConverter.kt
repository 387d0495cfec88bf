/*
 * Turns cached DbTreePage rows for a space's root level into TreePage models inside a
 * flightcontrol projection, keeping the input order.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.shared.data.room.compound.DbTreePage
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.projection

class SpaceRootLevelPagesCacheToModelConverter : CacheToModelConverter<List<DbTreePage>, List<TreePage>> {
    override suspend fun convert(cacheData: List<DbTreePage>) = projection {
        // The list is pre-sized to the input, so an empty cache list yields an empty model list.
        buildList(cacheData.size) {
            cacheData.forEach {
                add(dbTreePageToRequiredTreePage(it))
            }
        }
    }
}
