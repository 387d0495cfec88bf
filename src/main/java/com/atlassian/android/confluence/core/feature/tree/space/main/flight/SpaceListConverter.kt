/*
 * Turns one cached space row, joined with its optional home page, into a space list item inside a
 * projection block. The required, optional and withDefault calls each say how a missing field is
 * handled, and the result is a ProjectionResult rather than a bare item. The TreeSpace is built
 * first and then wrapped with the starred flag and the page count.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main.flight

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpaceType
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.shared.data.room.PageEntity
import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.projection

/**
 * Room query returns
 * spaceWithHomePage that will represent how the tree_space and pages get resolved into the data model
 * resulting in a [SpaceListItem] data class
 */
fun SpaceWithHomePage.toListItem(): ProjectionResult<SpaceListItem> = projection {
    // Key, name and type pass the space itself as context, while the logo URL and the optional
    // fields pass it wrapped in a list.
    val spaceKey = required(space.key, space)
    val spaceName = required(space.name, space)
    val spaceType = required(space.type, space)
    val spaceLogoUrl = required(space.logoUrl, listOf(space))

    // treeSpaceType is always OTHER here. homePage stays null when no home page row was joined. A
    // joined page is always marked as the space homepage, a missing title becomes "", and a
    // missing hasChildren defaults to true.
    val treeSpace = TreeSpace(
        id = space.id,
        key = spaceKey,
        name = spaceName,
        type = spaceType,
        logoUrl = spaceLogoUrl,
        homePage = homePage?.let { it: PageEntity ->
            TreePage(
                id = it.id,
                parentId = optional(it.parentId, listOf(it)),
                title = withDefault(it.title, "", it),
                hasChildren = withDefault(it.hasChildren, true, it),
                contentType = ContentType.from(it.contentType),
                isSpaceHomepage = true,
                spaceKey = required(space.key, space)
            )
        },
        treeSpaceType = TreeSpaceType.OTHER,
        watched = withDefault(space.isWatched, false, space),
        containsExternalCollaborators = withDefault(space.containsExternalCollaborators, false, space)
    )
    // The favorite flag becomes isStarred and defaults to false, while totalCurrentPages stays
    // optional.
    SpaceListItem(
        treeSpace = treeSpace,
        isStarred = withDefault(space.isFavorite, false, space),
        totalCurrentPages = optional(space.totalCurrentPages, listOf(space))
    )
}
