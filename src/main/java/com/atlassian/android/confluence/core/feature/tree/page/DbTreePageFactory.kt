/*
 * Builds database tree rows for a page being moved: its fetched ancestors are converted first, and
 * the last one becomes the parent of a new row for the page itself.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.fragment.PageWithAncestorsFragment
import java.util.Locale

class DbTreePageFactory {
    fun make(request: MoveRequest, page: PageWithAncestorsFragment.Page): List<DbTreePage> {
        val databaseAncestors = ancestorsToDbTreePages(page.ancestors, request.space.homePage?.id.toString(), request.space)

        val databaseParentPageId = databaseAncestors?.last()?.id

        // The page title must be non-null; the homepage flag is true only when the request's page
        // id equals the space home page id.
        val selectedPage = DbTreePage(
                id = request.pageId.toLong(),
                parentId = databaseParentPageId,
                title = page.title!!,
                hasChildren = page.hasChildren ?: false,
                isSpaceHomepage = request.space.homePage?.id == request.pageId.toLong(),
                contentType = ContentType.PAGE.name.lowercase(Locale.ROOT),
                spaceKey = request.space.key
        )

        return (databaseAncestors ?: emptyList()) + selectedPage
    }
}
