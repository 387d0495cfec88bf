/*
 * Turns a cached page of tree-page rows into a paged collection of tree-page models. Each row is
 * mapped one by one, and the paging flags and cursors are copied over unchanged, with the result
 * returned as a ProjectionResult.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.shared.data.room.compound.DbTreePage
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.projection

class PageChildrenCacheToModelConverter : CacheToModelConverter<DbPagedCollection<DbTreePage>, PagedCollection<TreePage>> {
    override suspend fun convert(cacheData: DbPagedCollection<DbTreePage>): ProjectionResult<PagedCollection<TreePage>> = projection {
        // The arguments are positional, with the end cursor before the start cursor, so reordering
        // them would pass the cursors to the wrong parameters.
        PagedCollection(
            cacheData.items.map { dbTreePageToRequiredTreePage(it) },
            cacheData.isLast,
            cacheData.endCursor,
            cacheData.startCursor,
            cacheData.hasPrevious
        )
    }
}
