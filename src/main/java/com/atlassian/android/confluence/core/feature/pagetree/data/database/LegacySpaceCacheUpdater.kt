/*
 * Defines the contract for copying spaces into the older page cache. It also defines the mapping
 * that turns a tree page into the store's row type, keeping the space id beside it in
 * DbTreePageWithSpaceId. The content type is kept as its enum name string.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.database

import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toDbTreePageTitleEmoji
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace

interface LegacySpaceCacheUpdater {
    /**
     * DefaultLegacySpaceCacheUpdater implements this by storing only each space's home page and
     * skipping spaces that have none.
     */
    suspend fun addSpaceEntitiesInOldCache(spaces: List<TreeSpace>)
}

/**
 * Maps a tree page to its database entity paired with the given space id.
 */
internal fun TreePage.toDb(spaceId: Long) =
    DbTreePageWithSpaceId(
        DbTreePage(
            id = id,
            parentId = parentId,
            title = title,
            hasChildren = hasChildren,
            isSpaceHomepage = isSpaceHomepage,
            contentType = contentType.name,
            spaceKey = spaceKey,
            titleEmoji = titleEmoji.toDbTreePageTitleEmoji(),
        ),
        spaceId = spaceId
    )
