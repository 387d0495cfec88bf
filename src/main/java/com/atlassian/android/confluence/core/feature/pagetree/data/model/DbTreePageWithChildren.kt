package com.atlassian.android.confluence.core.feature.pagetree.data.model

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage

/**
 * Contains database entity for a page with a paged collection of its children.
 */
data class DbTreePageWithChildren(
    val page: DbTreePage,
    val children: DbPagedCollection<DbTreePage>
)
