/*
 * Lets callers add pages under one shared space id or each with its own, and move a page to a new
 * parent and index.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.database

import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage

/**
 * Provides a lean subset of page tree store methods.
 */
interface PageTreeMinimalStore {
    suspend fun addPage(page: DbTreePage, spaceId: Long)

    suspend fun addPages(pages: List<DbTreePage>, spaceId: Long)

    /**
     * Unlike addPages, each entry carries its own space id, so one call can cover several spaces.
     */
    suspend fun addPagesWithSpaceId(pages: List<DbTreePageWithSpaceId>)

    suspend fun movePageUnderParentAtIndex(
        pageId: Long,
        newParentId: Long?,
        newMultiLevelPageTreePageIndex: Double
    )
}
