/*
 * Turns cached ancestor rows, each a page paired with its space, into TreePage models wrapped in a
 * projection result. Each row is mapped through dbTreePageToRequiredTreePage.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.projection

class AncestorsCacheToModelConverter :
    CacheToModelConverter<List<PageWithSpace>, List<TreePage>> {

    override suspend fun convert(cacheData: List<PageWithSpace>): ProjectionResult<List<TreePage>> {
        // The output keeps the cached list's order, one model per row, and an empty cache list
        // gives an empty model list.
        return projection {
            cacheData.map { dbTreePage ->
                dbTreePageToRequiredTreePage(dbTreePage)
            }
        }
    }
}
