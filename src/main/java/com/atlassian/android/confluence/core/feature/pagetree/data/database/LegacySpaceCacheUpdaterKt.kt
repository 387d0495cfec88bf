/*
 * Maps a page-tree domain model into the DbTreePage row type that TreePageStore accepts.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.database

import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toDbTreePageTitleEmoji

internal fun TreePage.toDb(): DbTreePage {
    // contentType is written as its name rather than the object itself, and titleEmoji goes
    // through toDbTreePageTitleEmoji; every other field copies across unchanged.
    return DbTreePage(
        id = id,
        parentId = parentId,
        isSpaceHomepage = isSpaceHomepage,
        contentType = contentType.name,
        hasChildren = hasChildren,
        title = title,
        spaceKey = spaceKey,
        titleEmoji = titleEmoji.toDbTreePageTitleEmoji()
    )
}
