/*
 * Builds a page's database record and its siblings' records only once the parent id is known. The
 * page and each sibling are held as provider functions that take a parent id and an order value.
 * `toDbTreePage` builds the page alone. `toDbTreePagePagedCollection` builds the whole sibling
 * group, with paging flags taken from the two sibling page infos.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.model

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.fragment.PageListFragment

/**
 * Holds providers for a page and its direct siblings.
 * The DbTreePage instances depend on the parent id, so they are only built
 * once that id is passed in.
 */
data class IntermediateDbTreePageProviderModel(
    val pageId: Long,
    val dbTreePageProvider: (Long?, Double) -> DbTreePage,
    val previousDbTreePageProviders: List<(Long?, Double) -> DbTreePage>,
    val followingDbTreePageProviders: List<(Long?, Double) -> DbTreePage>,
    val followingPageListPageInfo: PageListFragment.PageInfo?,
    val previousPageListPageInfo: PageListFragment.PageInfo?
) {

    /**
     * The page's order equals the number of previous siblings, so with 3 previous siblings it gets
     * 3.0.
     */
    fun toDbTreePage(parentId: Long?): DbTreePage = dbTreePageProvider(parentId, previousDbTreePageProviders.size.toDouble())

    fun toDbTreePagePagedCollection(parentId: Long?): DbPagedCollection<DbTreePage> {
        // Previous siblings get orders counting down from the page: with 3 of them, list items 0,
        // 1 and 2 get 2.0, 1.0 and 0.0.
        val resultList: MutableList<DbTreePage> = previousDbTreePageProviders.mapIndexed { idx, provider ->
            provider(parentId, (previousDbTreePageProviders.size - idx - 1).toDouble())
        }.toMutableList()
        resultList.add(toDbTreePage(parentId))
        // Following siblings continue after the page: with 3 previous siblings they get 4.0, 5.0
        // and so on.
        resultList.addAll(followingDbTreePageProviders.mapIndexed { idx, provider ->
            provider(parentId, previousDbTreePageProviders.size.toDouble() + 1 + idx)
        })
        // More previous siblings exist on the server, so the collection keeps the backward cursor
        // and reports that earlier items exist.
        if (previousPageListPageInfo?.hasNextPage == true) {
            return DbPagedCollection(
                items = resultList,
                isLast = !(followingPageListPageInfo?.hasNextPage ?: false),
                endCursor = followingPageListPageInfo?.endCursor,
                startCursor = previousPageListPageInfo?.endCursor,
                hasPrevious = true
            )
        }

        // With no earlier items, the end cursor is the item count as text, for example "6" for 6
        // items.
        return DbPagedCollection(
            items = resultList,
            isLast = !(followingPageListPageInfo?.hasNextPage ?: false),
            endCursor = resultList.size.toString(),
            startCursor = null,
            hasPrevious = false
        )
    }
}
