/*
 * Maps GraphQL page tree responses into database and app models. `pageToDb` turns a multilevel
 * query into a path of `DbTreePageWithChildren` that runs from the root down to the target page.
 * It does this in three steps: it wraps each node on the path in an
 * `IntermediateDbTreePageProviderModel`, folds these into parent-id-taking builders, and then
 * invokes the builders top-down so that each page gets the id of the page above it. Ancestors that
 * are missing between the root and the farthest returned ancestor come from `rootToPagePath` and
 * mark the result as partial. The sibling-query converters extend existing sibling lists by
 * continuing their order values before or after the current ends.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.model

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.pagetree.GetPageFollowingSiblingsQuery
import com.atlassian.android.confluence.core.feature.pagetree.GetPagePreviousSiblingsQuery
import com.atlassian.android.confluence.core.feature.pagetree.GetPreviousAndFollowingSiblingsQuery
import com.atlassian.android.confluence.core.feature.pagetree.MultilevelPageTreeQuery
import com.atlassian.android.confluence.core.feature.pagetree.SpaceRootLevelPagesQuery
import com.atlassian.android.confluence.core.feature.spaces.data.model.OperationName
import com.atlassian.android.confluence.core.feature.spaces.data.model.TargetType
import com.atlassian.android.confluence.core.fragment.PageInfoFragment
import com.atlassian.android.confluence.core.fragment.PageListFragment

/**
 * Outcome of loading a multilevel page tree: either the space could not be found, or the tree with
 * its root pages, permission flag and paging info.
 */
sealed class MultilevelPageTreeResult {
    object SpaceNotFound : MultilevelPageTreeResult()
    data class Success(
        val additionalRootLevelPages: List<TreePage>,
        val homePage: TreePage?,
        val createPageAllowed: Boolean,
        val isResponsePartial: Boolean,
        val previousPageInfo: PageInfo,
        val followingPageInfo: PageInfo,
        val nearestAncestorsPageInfo: PageInfo,
        val naPreviousPageInfo: PageInfo,
        val naFollowingPageInfo: PageInfo
    ) : MultilevelPageTreeResult() {
        /**
         * Returns a fixed string, so no field values such as page titles appear when the object is
         * printed.
         */
        override fun toString(): String {
            return "Success(\u2588\u2588)"
        }
    }
}

/**
 * Page info that reports no further page and carries no cursor.
 */
val noNextPageInfo = PageInfo(false, null)

/**
 * Returns true only when the space lists an operation that is CREATE with target type PAGE. If the
 * space or its operations are missing, it returns false.
 */
fun MultilevelPageTreeQuery.Data.isCreatePagePermissionAvailable(): Boolean {
    return this.space?.operations?.filterNotNull()?.find {
        it.operation == OperationName.CREATE.value && it.targetType == TargetType.PAGE.value
    } != null
}

/**
 * A missing hasNextPage is read as false.
 */
fun MultilevelPageTreeQuery.PageInfo.toAppPageInfo(): PageInfo {
    return PageInfo(
        hasNext = this.hasNextPage ?: false,
        endCursor = this.endCursor
    )
}

/**
 * A missing hasNextPage is read as false.
 */
fun PageListFragment.PageInfo.toAppPageInfo(): PageInfo {
    return PageInfo(
        hasNext = this.hasNextPage ?: false,
        endCursor = this.endCursor
    )
}

/**
 * Converts the [MultilevelPageTreeQuery.Data] response to a [DbMultilevelPageTree]
 */
fun MultilevelPageTreeQuery.Data.pageToDb(
    rootToPagePath: List<TreePage>
): DbMultilevelPageTree {

    // A response without a space or a space key throws a NullPointerException here. Every later
    // step relies on both.
    val targetSpaceHomePage = space!!.homepage
    val spaceKey = space!!.key!!

    // Root pages get orders from 1.0 and empty child collections that are marked not last. A
    // missing root-level list becomes empty.
    val rootLevelPages =
        rootLevelPages?.toDbTreePageList(targetSpaceHomePage, spaceKey)
            ?: listOf()

    val pageTree = pageTree!!

    // These are the target page's own children, ordered from 0.0 with the target as parent.
    // Without a children field, an empty collection marked last is used.
    val pageTreeChildren = pageTree.children?.fragments?.pageListFragment
        ?.toDbTreePagePagedCollection(
            parentId = pageTree.fragments.pageInfoFragment.id!!.toLong(),
            startWithIndex = 0.0,
            previousPagedCollection = false,
            spaceKey = spaceKey
        ) { it == targetSpaceHomePage?.id?.toLong() }
        ?: DbPagedCollection(listOf(), true, null)

    val targetPageInRootPageList =
        rootLevelPages.firstOrNull { it.page.id == pageTree.fragments.pageInfoFragment.id!!.toLong() }
    // When the target is itself a root-level page, the path is just that page with its children,
    // and the result is never partial. All other root pages become additional root pages.
    if (targetPageInRootPageList != null) {
        return DbMultilevelPageTree(
            homePage = space?.homepage.toTreePage(spaceKey),
            additionalRootPages = rootLevelPages.filter { it.page.id != targetPageInRootPageList.page.id },
            pathToNode = listOf(
                DbTreePageWithChildren(
                    targetPageInRootPageList.page,
                    pageTreeChildren
                )
            ),
            isResponsePartial = false,
            spaceId = space!!.id!!.toLong()
        )
    }

    // The target page comes first, followed by its nearest ancestors in the order the response
    // gives them. The list always has at least one element.
    val pageTreePath = pageTree.getPathToRoot(targetSpaceHomePage, spaceKey)

    // The parent of the farthest returned ancestor is looked up by id in `rootToPagePath`. If it
    // is not found, this is null and no unexpanded ancestors are added.
    val rootLevelParentId = rootToPagePath.firstOrNull {
        it.id == pageTreePath.lastOrNull()?.pageId
    }?.parentId

    // Walks from the target upward and makes one parent-id-taking builder per node. The target's
    // builder uses the target's children. Each higher node's builder uses the node just below it
    // plus that node's siblings, parented to the higher node. Example for path [T, P, G]: T gets
    // T's children, P gets T and its siblings, and G gets P and its siblings.
    val expandedPathToNode = pageTreePath
        .takeIf { it.isNotEmpty() }
        ?.fold<IntermediateDbTreePageProviderModel, List<Pair<(Long?) -> DbTreePageWithChildren, IntermediateDbTreePageProviderModel>?>>(
            listOf(null)
        ) { accumulator, nodeWrapper ->
            val dbTreePageWithChildrenProvider = accumulator.lastOrNull()

            // The parent id is a parameter because it is known only once the node above is built.
            val dbTreePageProvider = { parentId: Long? ->
                if (dbTreePageWithChildrenProvider == null) {
                    DbTreePageWithChildren(
                        page = nodeWrapper.toDbTreePage(parentId = parentId),
                        children = pageTreeChildren
                    )
                } else {

                    // The node just below supplies this node's children, since that node and its
                    // siblings share this node as parent.
                    val lastMappedPage = dbTreePageWithChildrenProvider.second

                    val toDbTreePagePagedCollection =
                        lastMappedPage.toDbTreePagePagedCollection(nodeWrapper.pageId)

                    DbTreePageWithChildren(
                        nodeWrapper.toDbTreePage(parentId = parentId),
                        toDbTreePagePagedCollection
                    )
                }
            }

            accumulator.plus(Pair(dbTreePageProvider, nodeWrapper))
        } ?: listOf(null)


    // Reverses the builders so the farthest ancestor comes first. The first builder receives
    // `rootLevelParentId`, and each later one receives the page id of the result before it.
    // Example: [G, P, T] gives G the root-level parent, P the id of G, and T the id of P.
    val expandedPathToLeastExpandedParent = expandedPathToNode
        .filterNotNull()
        .map { it.first }.reversed()
        .takeIf { it.isNotEmpty() }
        ?.fold<(Long?) -> DbTreePageWithChildren,
                List<DbTreePageWithChildren?>>(listOf(null)) { accumulator, dbTreePageWithChildrenProvider ->
            val dbTreePageWithChildren = accumulator.lastOrNull()

            val dbTreePageWithChildrenResult = if (dbTreePageWithChildren == null) {
                dbTreePageWithChildrenProvider.invoke(rootLevelParentId)
            } else dbTreePageWithChildrenProvider.invoke(dbTreePageWithChildren.page.id)

            accumulator.plus(dbTreePageWithChildrenResult)
        }
        ?: listOf(null)

    val requiredRootToPagePath = rootToPagePath

    // Fills the gap between the root and the farthest ancestor the response returned.
    val unExpandedNodesIfAny = unExpandedNodesIfAny(
        farthestExpandedAncestorParentId = rootLevelParentId,
        expandedPathToNode = expandedPathToLeastExpandedParent.filterNotNull(),
        requiredRootToPagePath = requiredRootToPagePath
    )

    // `rootToPagePath` must not be empty, because `first()` throws otherwise. The path lists
    // unexpanded ancestors first and then the expanded chain down to the target.
    return DbMultilevelPageTree(
        homePage = space?.homepage.toTreePage(spaceKey),
        additionalRootPages = rootLevelPages.filter { it.page.id != requiredRootToPagePath.first().id },
        pathToNode = unExpandedNodesIfAny + expandedPathToLeastExpandedParent.filterNotNull(),
        isResponsePartial = unExpandedNodesIfAny.isNotEmpty(),
        spaceId = space!!.id!!.toLong()
    )
}

// Builds the not yet expanded ancestors above the farthest expanded one, each holding only the next node of the path
private fun unExpandedNodesIfAny(
    farthestExpandedAncestorParentId: Long?,
    expandedPathToNode: List<DbTreePageWithChildren>,
    requiredRootToPagePath: List<TreePage>
): List<DbTreePageWithChildren> {
    // Without the parent id of the farthest expanded ancestor, there is nothing to connect, so
    // nothing is added.
    if (farthestExpandedAncestorParentId == null) return listOf()

    var targetIndex = -1

    // Scans backward from the end. After `previous()`, `nextIndex()` is the index of the element
    // just returned. Example: in [R, A, B, G, P, T], searching for B gives 2.
    requiredRootToPagePath.listIterator(requiredRootToPagePath.size)
        .apply {
            while (hasPrevious()) {
                val targetElement = previous()

                if (targetElement.id == farthestExpandedAncestorParentId) {
                    targetIndex = nextIndex()
                    break
                }
            }
        }

    // If the id is not in the required path, no ancestors are added.
    if (targetIndex == -1) return listOf()

    // Takes the path up to the found element, for example [R, A, B], and reverses it. B's only
    // child is the first expanded node, A's only child is B, and R's only child is A. The final
    // reverse restores [R, A, B]. `expandedPathToNode` must then hold at least one element.
    return requiredRootToPagePath.subList(0, targetIndex + 1).reversed()
        .fold<TreePage, MutableList<DbTreePageWithChildren>>(mutableListOf()) { accumulator, page ->
            val dbTreePage = accumulator.lastOrNull()

            accumulator.add(
                //Children will always be the expanded node
                DbTreePageWithChildren(
                    page = page.toDb(),
                    children = DbPagedCollection(
                        items = if (dbTreePage == null) listOf(
                            expandedPathToNode[0].page
                        ) else listOf(
                            dbTreePage.page
                        ),
                        isLast = false,
                        startCursor = "-1",
                        endCursor = "-1",
                        hasPrevious = true
                    )
                )
            )
            // The same mutable list is handed to the next step, so each page sees the page built
            // just before it.
            accumulator
        }.reversed()
}

/**
 * Yields null for a missing homepage. Otherwise the id and title are forced non-null, the parent
 * is null, and hasChildren is always true.
 */
private fun MultilevelPageTreeQuery.Homepage?.toTreePage(spaceKey: String): TreePage? {
    return this?.let {
        TreePage(
            id = it.id!!.toLong(),
            parentId = null,
            title = it.title!!,
            hasChildren = true,
            isSpaceHomepage = true,
            contentType = ContentType.PAGE,
            spaceKey = spaceKey
        )
    }
}

/**
 * Null ancestor entries are dropped, and the target page always stays first.
 */
private fun MultilevelPageTreeQuery.PageTree.getPathToRoot(
    targetSpaceHomePage: MultilevelPageTreeQuery.Homepage?,
    spaceKey: String
): List<IntermediateDbTreePageProviderModel> {
    val parent = this.toIntermediateDbTreePageProviderModel(
        targetSpaceHomePage, spaceKey
    )

    val ancestors = nearestAncestors?.nodes?.filterNotNull()?.map {
        it.toIntermediateDbTreePageProviderModel(targetSpaceHomePage, spaceKey)
    } ?: listOf()

    return (listOf(parent) + ancestors)
}

/**
 * Applies the same CREATE-on-PAGE check to the root-level pages response.
 */
fun SpaceRootLevelPagesQuery.Data.isCreatePagePermissionAvailable(): Boolean {
    return this.space?.operations?.filterNotNull()?.find {
        it.operation == OperationName.CREATE.value && it.targetType == TargetType.PAGE.value
    } != null
}

/**
 * Converts [MultilevelPageTreeQuery.RootLevelPages] to a list of [DbTreePageWithChildren]
 *
 */
private fun MultilevelPageTreeQuery.RootLevelPages.toDbTreePageList(
    targetSpaceHomePage: MultilevelPageTreeQuery.Homepage?,
    spaceKey: String
): List<DbTreePageWithChildren>? {
    // The order is index + 1, so the first root page gets 1.0. The home page is detected by
    // comparing raw ids, and null nodes are skipped before indexing.
    return nodes?.filterNotNull()?.mapIndexed { index, node ->
        DbTreePageWithChildren(
            node.fragments.pageInfoFragment.toDbTreePage(
                parentId = null,
                isSpaceHomePage = node.fragments.pageInfoFragment.id == targetSpaceHomePage?.id,
                index = (index + 1).toDouble(),
                spaceKey = spaceKey
            ), DbPagedCollection(
                items = listOf(),
                isLast = false,
                endCursor = null
            )
        )
    }
}

/**
 * Converts the [MultilevelPageTreeQuery.Node] to an [IntermediateDbTreePageProviderModel]
 */
private fun MultilevelPageTreeQuery.Node.toIntermediateDbTreePageProviderModel(
    targetSpaceHomePage: MultilevelPageTreeQuery.Homepage?,
    spaceKey: String
): IntermediateDbTreePageProviderModel {

    // Only the node itself is checked against the home page id; sibling providers are always built
    // as non-home pages. Missing sibling lists become empty, and missing page infos stay null.
    val pageInfoFragmentProviderModel = this.fragments.pageInfoFragment.toDbModelProvider(
        isSpaceHomePage = this.fragments.pageInfoFragment.id!!.toLong() ==
                targetSpaceHomePage?.id?.toLong(),
        spaceKey = spaceKey
    )

    val previousSiblingProviderModels = previousSiblings?.fragments?.pageListFragment
        ?.toDbModelProviderList(spaceKey) ?: listOf()

    val followingSiblingProviderModels = followingSiblings?.fragments?.pageListFragment
        ?.toDbModelProviderList(spaceKey) ?: listOf()

    val followingSiblingsPageInfo = followingSiblings
        ?.fragments?.pageListFragment
        ?.pageInfo

    val previousSiblingsPageInfo = previousSiblings
        ?.fragments?.pageListFragment
        ?.pageInfo

    return IntermediateDbTreePageProviderModel(
        pageId = this.fragments.pageInfoFragment.id!!.toLong(),
        dbTreePageProvider = pageInfoFragmentProviderModel,
        previousDbTreePageProviders = previousSiblingProviderModels,
        followingDbTreePageProviders = followingSiblingProviderModels,
        followingPageListPageInfo = followingSiblingsPageInfo,
        previousPageListPageInfo = previousSiblingsPageInfo
    )
}

/**
 * Converts the [MultilevelPageTreeQuery.PageTree] to an [IntermediateDbTreePageProviderModel]
 */
private fun MultilevelPageTreeQuery.PageTree.toIntermediateDbTreePageProviderModel(
    targetSpaceHomePage: MultilevelPageTreeQuery.Homepage?,
    spaceKey: String
): IntermediateDbTreePageProviderModel {
    // Works like the `Node` conversion, here for the target page's `PageTree` type.
    val pageInfoFragmentProviderModel = this.fragments.pageInfoFragment.toDbModelProvider(
        isSpaceHomePage = this.fragments.pageInfoFragment.id!!.toLong() ==
                targetSpaceHomePage?.id?.toLong(),
        spaceKey = spaceKey
    )

    val previousSiblingProviderModels = previousSiblings?.fragments?.pageListFragment
        ?.toDbModelProviderList(spaceKey) ?: emptyList()

    val followingSiblingProviderModels = followingSiblings?.fragments?.pageListFragment
        ?.toDbModelProviderList(spaceKey) ?: emptyList()

    val followingSiblingsPageInfo = followingSiblings?.fragments?.pageListFragment?.pageInfo
    val previousSiblingsPageInfo = previousSiblings?.fragments?.pageListFragment?.pageInfo

    return IntermediateDbTreePageProviderModel(
        pageId = this.fragments.pageInfoFragment.id!!.toLong(),
        dbTreePageProvider = pageInfoFragmentProviderModel,
        previousDbTreePageProviders = previousSiblingProviderModels,
        followingDbTreePageProviders = followingSiblingProviderModels,
        followingPageListPageInfo = followingSiblingsPageInfo,
        previousPageListPageInfo = previousSiblingsPageInfo
    )
}

/**
 * Converts the [PageListFragment] to an [DbPagedCollection] of [DbTreePage]
 */
private fun PageListFragment.toDbTreePagePagedCollection(
    parentId: Long?,
    startWithIndex: Double,
    previousPagedCollection: Boolean,
    spaceKey: String,
    isHomePage: (Long) -> Boolean
): DbPagedCollection<DbTreePage> {

    // Previous siblings are reversed before indexing, so the last node in the response receives
    // `startWithIndex`.
    val orderTargetNodes = if (previousPagedCollection) nodes?.reversed() else nodes

    // Null nodes are dropped, and orders run consecutively from `startWithIndex` over the
    // remaining nodes. A missing node list gives an empty collection.
    val dbPages = orderTargetNodes?.filterNotNull()?.mapIndexed { index, node ->
        node.fragments.pageInfoFragment.toDbTreePage(
            parentId = parentId,
            isSpaceHomePage = isHomePage(node.fragments.pageInfoFragment.id!!.toLong()),
            index = startWithIndex + index,
            spaceKey = spaceKey
        )
    } ?: emptyList()

    // For a backward listing, its endCursor becomes the start cursor and its hasNextPage becomes
    // `hasPrevious`, which defaults to true when missing.
    return if (previousPagedCollection) {
        DbPagedCollection(
            items = dbPages,
            isLast = false,
            startCursor = pageInfo?.endCursor,
            endCursor = null,
            hasPrevious = pageInfo?.hasNextPage ?: true
        )
    } else {
        // For a forward listing, a missing hasNextPage defaults to true, so the collection is not
        // marked last.
        DbPagedCollection(
            items = dbPages,
            isLast = !(pageInfo?.hasNextPage ?: true),
            endCursor = pageInfo?.endCursor
        )
    }
}

/**
 * The id and hasChildren must be present, or this throws.
 */
private fun PageInfoFragment.toDbTreePage(
    parentId: Long?,
    isSpaceHomePage: Boolean,
    index: Double,
    spaceKey: String
) = DbTreePage(
    id = this.id!!.toLong(),
    parentId = parentId,
    title = getValidTitleAndLogNullTitle(this.title),
    hasChildren = this.hasChildren!!,
    isSpaceHomepage = isSpaceHomePage,
    contentType = ContentType.PAGE.name,
    spaceKey = spaceKey,
    multilevelPageTreeOrder = index,
    titleEmoji = properties?.nodes?.getOrNull(0)?.value.let {
        // The emoji is the first property value with all leading and trailing double quotes
        // removed, so a value written as a quoted word becomes the bare word. No value gives None.
        if (it != null) DbTreePage.TitleEmoji.Emoji(it.trimStart('"').trimEnd('"'))
        else DbTreePage.TitleEmoji.None
    }
)

/**
 * Builds the same record as `toDbTreePage`, but returns a function, so the parent id and order are
 * supplied later by `IntermediateDbTreePageProviderModel`. The forced id and hasChildren are read
 * only when the function is called.
 */
private fun PageInfoFragment.toDbModelProvider(isSpaceHomePage: Boolean, spaceKey: String)
        : (Long?, Double) -> DbTreePage = { parentId, index ->
    DbTreePage(
        id = this.id!!.toLong(),
        parentId = parentId,
        title = getValidTitleAndLogNullTitle(this.title),
        hasChildren = this.hasChildren!!,
        isSpaceHomepage = isSpaceHomePage,
        contentType = ContentType.PAGE.name,
        spaceKey = spaceKey,
        multilevelPageTreeOrder = index,
        titleEmoji = properties?.nodes?.getOrNull(0)?.value.let {
            if (it != null) DbTreePage.TitleEmoji.Emoji(it.trimStart('"').trimEnd('"'))
            else DbTreePage.TitleEmoji.None
        }
    )
}

/**
 * Null nodes are dropped, each provider is marked as not the home page, and a missing node list
 * gives an empty list.
 */
private fun PageListFragment.toDbModelProviderList(spaceKey: String) = nodes?.filterNotNull()?.map {
    it.fragments.pageInfoFragment.toDbModelProvider(false, spaceKey)
} ?: listOf()

/**
 * Converts the [PageListFragment] response to a [DbPagedCollection]
 */
fun GetPageFollowingSiblingsQuery.Data.toPagedCollection(
    parentId: Long?,
    spaceHomePageId: Long?,
    exitingLastElementIndex: Double
): DbPagedCollection<DbTreePage> {
    // New siblings continue after the current last order: a last index of 4.0 gives 5.0, 6.0 and
    // so on. A page counts as the home page only when a home page id is given and matches.
    return page!!.followingSiblings!!
        .fragments.pageListFragment.toDbTreePagePagedCollection(
            parentId = parentId,
            startWithIndex = exitingLastElementIndex + 1,
            previousPagedCollection = false,
            spaceKey = space!!.key!!
        ) {
            spaceHomePageId != null && it == spaceHomePageId
        }
}

/**
 * Converts the [PageListFragment] response to a [DbPagedCollection]
 */
fun GetPagePreviousSiblingsQuery.Data.toPagedCollection(
    parentId: Long?,
    spaceHomePageId: Long?,
    existingFirstElementIndex: Double
): DbPagedCollection<DbTreePage> {
    // The start index is the current first order minus the node count. With a first order of 0.0
    // and 3 nodes, the new orders are -3.0, -2.0 and -1.0, so orders can be negative.
    return page!!.previousSiblings!!
        .fragments.pageListFragment.toDbTreePagePagedCollection(
            parentId = parentId,
            startWithIndex = existingFirstElementIndex - page!!.previousSiblings!!.fragments.pageListFragment.nodes!!.size,
            previousPagedCollection = true,
            spaceKey = space!!.key!!
        ) {
            spaceHomePageId != null && it == spaceHomePageId
        }
}

/**
 * Converts the [GetPreviousAndFollowingSiblingsQuery.Data] response to a [DbPagedCollection]
 */
fun GetPreviousAndFollowingSiblingsQuery.Data.toPagedCollection(
    parentId: Long?,
    spaceHomePageId: Long?,
    existingFirstElementIndex: Double,
    exitingLastElementIndex: Double
): DbPagedCollection<DbTreePage> {
    // Builds both sides with the same index rules as the single-direction converters.
    val previousPagedCollection = pageWithPreviousSiblings!!
        .previousSiblings!!
        .fragments.pageListFragment.toDbTreePagePagedCollection(
            parentId = parentId,
            startWithIndex = existingFirstElementIndex - pageWithPreviousSiblings!!.previousSiblings!!.fragments.pageListFragment.nodes!!.size,
            previousPagedCollection = true,
            spaceKey = space!!.key!!
        ) {
            spaceHomePageId != null && it == spaceHomePageId
        }

    val followingPagedCollection = pageWithFollowingSiblings!!.followingSiblings!!
        .fragments.pageListFragment.toDbTreePagePagedCollection(
            parentId = parentId,
            startWithIndex = exitingLastElementIndex + 1,
            previousPagedCollection = false,
            spaceKey = space!!.key!!
        ) {
            spaceHomePageId != null && it == spaceHomePageId
        }

    // Previous items come before following items. Forward paging state comes from the following
    // side, and backward paging state from the previous side.
    return DbPagedCollection(
        items = previousPagedCollection.items + followingPagedCollection.items,
        isLast = followingPagedCollection.isLast,
        endCursor = followingPagedCollection.endCursor,
        startCursor = previousPagedCollection.startCursor,
        hasPrevious = previousPagedCollection.hasPrevious
    )
}

/**
 * Converts [SpaceRootLevelPagesQuery.Data] to a list of [DbTreePage]
 */
fun SpaceRootLevelPagesQuery.Data.toDbTreePages(): List<DbTreePage> {
    // Root pages here are ordered from 0.0 and have no parent. A response with nodes but no space
    // or space key throws.
    val targetSpaceHomePage = space?.homepage
    return rootLevelPages?.nodes?.filterNotNull()?.mapIndexed { index, node ->
        node.fragments.pageInfoFragment.toDbTreePage(
            parentId = null,
            isSpaceHomePage = node.fragments.pageInfoFragment.id == targetSpaceHomePage?.id,
            index = index.toDouble(),
            spaceKey = space!!.key!!
        )
    } ?: emptyList()
}

/**
 * The order is fixed at 0.0, and the content type is stored by enum name.
 */
fun TreePage.toDb(): DbTreePage {
    return DbTreePage(
        id = id,
        parentId = parentId,
        title = title,
        hasChildren = hasChildren,
        isSpaceHomepage = isSpaceHomepage,
        contentType = contentType.name,
        spaceKey = spaceKey,
        multilevelPageTreeOrder = 0.0,
        titleEmoji = titleEmoji.toDbTreePageTitleEmoji()
    )
}
