/*
 * Declares the page-move contract and turns an ancestor chain from PageWithAncestorsFragment into
 * DbTreePage rows. ancestorsToDbTreePages links each ancestor to the one before it as its parent.
 * toDbTreePage drops entries that cannot form a valid row.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.network.MovePageResult
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.fragment.PageWithAncestorsFragment
import java.util.Locale

interface MovePageProvider {
    suspend fun move(request: MoveRequest): MovePageResult
    suspend fun movePageAfter(page: TreePage, after: TreePage): MovePageResult
    suspend fun movePageBefore(page: TreePage, before: TreePage): MovePageResult
    suspend fun movePageBetween(page: TreePage, before: TreePage, after: TreePage): MovePageResult
}

/**
 * Nulls are removed first, then each ancestor takes the previous one's id as parent, e.g. ids
 * "10","20","30" give parents null, 10, 20. The result is null instead of an empty list when no
 * rows survive.
 */
internal fun ancestorsToDbTreePages(
    ancestors: List<PageWithAncestorsFragment.Ancestor?>,
    homepageId: String?,
    space: TreeSpace
): List<DbTreePage>? =
    ancestors.filterNotNull().let { nonNull -> nonNull.mapIndexed { index, ancestor ->
        val parentId = if (index == 0) null else nonNull[index - 1].id?.toLongOrNull()
        toDbTreePage(ancestor, parentId, homepageId, space.key)
    } }.filterNotNull().takeIf { it.isNotEmpty() }

private fun toDbTreePage(
    ancestor: PageWithAncestorsFragment.Ancestor,
    parentId: Long?,
    homepageId: String?,
    spaceKey: String
): DbTreePage? {
    // An ancestor with a missing id or title, or an id that is not a number, yields no row.
    val id = ancestor.id ?: return null
    val name = ancestor.title ?: return null

    val longId = id.toLongOrNull() ?: return null
    val hasChildren = ancestor.hasChildren ?: false
    // A null or non-numeric homepageId compares as null, so isHomepage is false.
    val isHomepage = longId == homepageId?.toLongOrNull()
    // Every row is typed as a page; Locale.ROOT keeps the lowercased name the same under any
    // device locale.
    val type = ContentType.PAGE.name.lowercase(Locale.ROOT)

    return DbTreePage(
        id = longId,
        parentId = parentId,
        title = name,
        hasChildren = hasChildren,
        isSpaceHomepage = isHomepage,
        contentType = type,
        spaceKey = spaceKey
    )
}
