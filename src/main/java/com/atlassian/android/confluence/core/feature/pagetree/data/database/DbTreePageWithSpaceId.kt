package com.atlassian.android.confluence.core.feature.pagetree.data.database

import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage

/**
 * Contains database entity of a page and its space id.
 */
data class DbTreePageWithSpaceId(
    val page: DbTreePage,
    val spaceId: Long
)
