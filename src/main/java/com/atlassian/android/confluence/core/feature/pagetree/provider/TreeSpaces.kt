/*
 * Connects the space-tree GraphQL client to the local TreeSpaceStore: network results become
 * database rows written to the store, and reads come back from the store as model objects. A
 * restart fetches favourites, recents and other spaces in one call and replaces the cached list; a
 * load-more reads the cached end cursor, fetches the next page of other spaces and appends them.
 * Both return Completables that only signal completion, so callers see the results through
 * streamTreeSpaces. Only the other-spaces section paginates, so its page info alone decides
 * whether the list is last and where the next page starts.
 */
package com.atlassian.android.confluence.core.feature.pagetree.provider

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.tree_space.DbTreeSpace
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpaceType
import com.atlassian.android.confluence.core.fragment.PaginatedTreeSpaceListFragment
import com.atlassian.android.confluence.core.fragment.TreeSpaceFragment
import io.reactivex.Completable

/**
 * Streams the cached spaces list: favourites, then recents, then the other spaces.
 */
internal fun TreeSpaceStore.streamTreeSpaces() = stream()
    .map { dbCollection ->
        PagedCollection(
            dbCollection.items.map { it.toModel() },
            dbCollection.isLast,
            dbCollection.endCursor
        )
    }

/**
 * Loads the first page of spaces and replaces the cached list with it.
 */
internal fun ApolloTreeClient.requestRestartTreeSpaces(treeSpaceStore: TreeSpaceStore, pageSize: Int): Completable =
    getSpaceTreeData(pageSize)
        .doOnSuccess { data ->
            val others = data.others?.fragments?.paginatedTreeSpaceListFragment
            // This order sets the cached order: favourites, recents, then others. A null section
            // adds nothing, and spaces without a usable id or key are skipped.
            val spaces = data.favorite?.fragments?.paginatedTreeSpaceListFragment.toDbTreeSpaces(TreeSpaceType.FAVORITE) +
                data.recent.orEmpty().mapNotNull { it?.fragments?.treeSpaceFragment?.toDb(TreeSpaceType.RECENT) } +
                others.toDbTreeSpaces(TreeSpaceType.OTHER)
            // true replaces the cached list. isLast is true unless hasNextPage is exactly true, so
            // missing page info ends pagination.
            treeSpaceStore.add(
                DbPagedCollection(spaces, others?.pageInfo?.hasNextPage != true, others?.pageInfo?.endCursor),
                true
            )
        }.ignoreElement()

/**
 * Loads the other spaces that follow the cached list and appends them to it. The next page starts
 * at the cursor stored with the list; [start] counts the spaces already held.
 */
internal fun ApolloTreeClient.requestMoreTreeSpaces(treeSpaceStore: TreeSpaceStore, start: Int, pageSize: Int): Completable =
    treeSpaceStore.stream()
        .firstOrError()
        .flatMap { cached -> getOtherSpaceTreeData(cached.endCursor.takeIf { start > 0 }, pageSize) }
        .doOnSuccess { data ->
            val others = data.others?.fragments?.paginatedTreeSpaceListFragment
            // false appends to the cached list. The request above passes the cached cursor only
            // when start > 0; with start 0 it passes null. The stored cursor becomes this page's
            // end cursor, and a page with hasNextPage false marks the list as last.
            treeSpaceStore.add(
                DbPagedCollection(
                    others.toDbTreeSpaces(TreeSpaceType.OTHER),
                    others?.pageInfo?.hasNextPage != true,
                    others?.pageInfo?.endCursor
                ),
                false
            )
        }.ignoreElement()

/**
 * A null fragment gives an empty list; null nodes and unusable spaces are dropped.
 */
private fun PaginatedTreeSpaceListFragment?.toDbTreeSpaces(treeSpaceType: TreeSpaceType) =
    this?.nodes.orEmpty().mapNotNull { it?.fragments?.treeSpaceFragment?.toDb(treeSpaceType) }

/**
 * A space without an id or key can't be listed, so it is dropped.
 */
private fun TreeSpaceFragment.toDb(treeSpaceType: TreeSpaceType): DbTreeSpace? {
    // The id arrives as a string; a non-numeric one such as "abc" returns null and drops the
    // space, as a missing key does.
    val spaceId = id?.toLongOrNull() ?: return null
    val spaceKey = key ?: return null
    // A missing name falls back to the key, and a missing type or logo path becomes an empty
    // string, while a missing homepage id leaves homePageId null.
    return DbTreeSpace(
        id = spaceId,
        key = spaceKey,
        name = name ?: spaceKey,
        type = type ?: "",
        logoUrl = icon?.path ?: "",
        homePageId = homepage?.id?.toLongOrNull(),
        homePageTitle = homepage?.title,
        treeSpaceType = treeSpaceType.name,
        isWatched = currentUser.isWatched
    )
}

/**
 * treeSpaceType is stored as the enum name and read back with valueOf, which throws for a name
 * that TreeSpaceType does not have.
 */
private fun DbTreeSpace.toModel() = TreeSpace(
    id = id,
    key = key,
    name = name,
    type = type,
    logoUrl = logoUrl,
    homePage = homePageId?.let {
        // A home page is built only when homePageId is present, with an empty title when none was
        // stored.
        TreePage(it, null, homePageTitle ?: "", true, ContentType.PAGE, true, key)
    },
    treeSpaceType = TreeSpaceType.valueOf(treeSpaceType),
    watched = isWatched
)
